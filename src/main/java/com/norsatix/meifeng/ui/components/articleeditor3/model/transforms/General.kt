/*
 * Applies one editing operation to the editor's document tree in place and then recomputes the
 * selection to match. applyToDraft dispatches on the operation kind and finds nodes through the
 * parent, get, leaf and texts helpers. It changes children lists or text strings directly and, for
 * most kinds, maps the old selection's anchor and focus through PointService.transform. transform
 * is the entry point and passes the editor's current selection as the old range. The tree must
 * already be in the state the operation expects: bad paths, indices or offsets end in an Error or
 * a standard index exception.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.EditorImpl
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.AnnotatedText
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BlockQuoteElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BulletListElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.CheckListItemElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.InsertNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.InsertTextOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MergeNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.PathService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.PointService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RemoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RemoveTextOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SetNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SetSelectionOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SplitNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.NodeService.get
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.NodeService.leaf
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.NodeService.parent
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.NodeService.texts

/**
 * The tree is changed before the selection is touched, because the point transforms assume the
 * operation has been applied. If oldRange is null, the selection is left as it was, except for a
 * set-selection operation, which always assigns. Every branch except node removal uses !! on the
 * transformed points, so a null point there throws.
 */
fun Editor.applyToDraft(oldRange: Range?, op: Operation){
    // Throws ClassCastException for any Editor that is not an EditorImpl.
    val editor = (this as EditorImpl)
    when (op) {
        is InsertNodeOperation -> {
            val (path, node) = op
            val parent = parent(editor, path) as Ancestor
            val index = path.last()
            // An index equal to the child count is allowed and appends. With 3 children, index 3
            // adds a fourth child and index 4 throws.
            if (index > parent.children.size) {
                throw Error(
                    "Cannot apply an \"insert_node\" operation at path [" + path +
                            "] because the destination is past the end of the node."
                )
            }

            when (parent) {
                is EditorImpl -> (parent.children as MutableList).add(index, node as Descendant)
                is Element -> (parent.children as MutableList).add(index, node as Descendant)
                else -> throw Error("Cannot modifier node: $parent")
            }

            // Both points are mapped through this same insert, so a caret after the insertion
            // point shifts along with the content.
            if(oldRange != null){
                val (anchor, focus) = oldRange.points()
                val point1 = PointService.transform(anchor, op)!!
                val point2 = PointService.transform(focus, op)!!
                editor.selection = Range(point1, point2)
            }
        }
        is InsertTextOperation -> {
            val (path, offset, text) = op
            // An empty insert returns early and leaves both the text and the selection unchanged.
            if (text.isEmpty()) {
                return
            }
            val node = leaf(editor, path)
            // Offset must lie within 0..text length, or substring throws. For "abc", offset 1 and
            // text "X", the leaf becomes "aXbc".
            val before = node.text.substring(0, offset)
            val after = node.text.substring(offset)
            (node as BaseText).text = "$before$text$after"
            if(oldRange != null){
                val (anchor, focus) = oldRange.points()
                val point1 = PointService.transform(anchor, op)!!
                val point2 = PointService.transform(focus, op)!!
                editor.selection = Range(point1, point2)
            }
        }
        is MergeNodeOperation -> {
            val path = op.path
            // The node at path is merged into its previous sibling, so path must not be the first
            // child.
            val node1 = get(editor, path)
            val node2 = get(editor, path.previous())

            val parent = parent(editor, path) as Ancestor
            val index = path.last()

            // Text into text concatenates: a previous sibling "ab" and a node "cd" leave "abcd" in
            // the previous sibling.
            if (node1 is Text && node2 is Text) {
                (node2 as BaseText).text += node1.text
            } else if (node1 !is Text && node2 !is Text) {
                when (node2) {
                    is EditorImpl -> (node2.children as MutableList).addAll((node1 as Ancestor).children)
                    is Element -> (node2.children as MutableList).addAll((node1 as Ancestor).children)
                    else -> throw Error("Cannot modifier node: $node2")
                }
            } else {
                throw Error(
                    "Cannot apply a \"merge_node\" operation at path [" + path +
                            "] to nodes of different interfaces: " + node1
                )
            }

            // After its content has been copied, the node at path is removed, which shifts later
            // siblings down by one.
            when (parent) {
                is EditorImpl -> (parent.children as MutableList).removeAt(index)
                is Element -> (parent.children as MutableList).removeAt(index)
                else -> throw Error("Cannot modifier node: $parent")
            }

            if(oldRange != null){
                val (anchor, focus) = oldRange.points()
                val point1 = PointService.transform(anchor, op)!!
                val point2 = PointService.transform(focus, op)!!
                editor.selection = Range(point1, point2)
            }
        }
        is MoveNodeOperation -> {
            val (path, newPath) = op

            // Moving a node into its own subtree is rejected before anything changes.
            if (path.isAncestor(newPath)) {
                throw Error(
                    "Cannot move a path [" + path +
                            "] to new path [" + newPath +
                            "] because the destination is inside itself."
                )
            }

            val node = get(editor, path)
            val parent = parent(editor,path)
            val index = path.last()

            // The node is taken out first, so the destination is looked up in a tree that no
            // longer holds it.
            when (parent) {
                is EditorImpl -> (parent.children as MutableList).removeAt(index)
                is Element -> (parent.children as MutableList).removeAt(index)
                else -> throw Error("Cannot modifier node: $parent")
            }

            // The destination comes from PathService.transform applied to the node's own path for
            // this operation, not from newPath directly. This lets the index shift caused by the
            // removal be reflected in the result.
            val newPath2 = PathService.transform(path, op)!!
            // The destination parent must be an Ancestor, or the cast throws.
            val newParent = get(editor, newPath2.parent()) as Ancestor
            val newIndex = newPath2.last()

            when (newParent) {
                is EditorImpl -> (newParent.children as MutableList).add(newIndex, node as Descendant)
                is Element -> (newParent.children as MutableList).add(newIndex, node as Descendant)
                else -> throw Error("Cannot modifier node: $newParent")
            }

            if(oldRange != null){
                val (anchor, focus) = oldRange.points()
                val point1 = PointService.transform(anchor, op)!!
                val point2 = PointService.transform(focus, op)!!
                editor.selection = Range(point1, point2)
            }
        }
        is RemoveNodeOperation -> {
            val path = op.path
            val index = path.last()
            val parent = parent(editor,path)
            // The node is removed at once; the selection repair below works on the tree after
            // removal.
            when (parent) {
                is EditorImpl -> (parent.children as MutableList).removeAt(index)
                is Element -> (parent.children as MutableList).removeAt(index)
                else -> throw Error("Cannot modifier node: $parent")
            }

            if(oldRange != null){
                // The range is rebuilt one point at a time. A point whose transform returns null
                // lay inside the removed node and gets moved to nearby text.
                var range: Range = oldRange
                oldRange.points().toList().forEachIndexed { index, point ->
                    val newPoint = PointService.transform(point, op)
                    // Position 0 of points() is the anchor and position 1 the focus, the same
                    // order the other branches destructure.
                    when(index){
                        0 -> if(newPoint != null) range = range.copy(anchor = newPoint)
                        1 -> if(newPoint != null)range = range.copy(focus = newPoint)
                    }
                    // The point was inside the removed node: move it to the closest remaining text
                    if(newPoint == null){
                        var prev: Pair<Text, Path>? = null
                        var next: Pair<Text, Path>? = null
                        // Walking text leaves in order, prev ends as the last leaf before path and
                        // next as the first leaf at or after path.
                        for((node, n) in texts(editor)){
                            if(n.compare(path) != -1){
                                next = Pair(node as Text, n)
                                break
                            }
                            prev = Pair(node as Text, n)
                        }

                        var isPrev = false
                        if(prev != null && next != null){
                            // When both neighbours exist, isPrev true sends the point to the start
                            // of next and false sends it to the end of prev. If next now sits
                            // exactly at the removed path, isPrev is true only when that path has
                            // no previous sibling.
                            isPrev = if(next.second == path){
                                !next.second.hasPrevious
                            }else{
                                // Otherwise the neighbour with the longer common(path) result
                                // wins. Removing [1,2] with prev [0,5] and next [1,2,0] gives
                                // sizes 0 and 2, so the point goes to offset 0 of [1,2,0].
                                prev.second.common(path).size < next.second.common(path).size
                            }
                        }

                        // Either way, the point lands at the end of prev's text or at offset 0 of
                        // next.
                        when(index){
                            0 -> {
                                range = if(prev != null && !isPrev){
                                    range.copy(anchor = Point(prev.second, prev.first.text.length))
                                }else if(next != null){
                                    range.copy(anchor = Point(next.second,0))
                                }else{
                                    // With no text left anywhere, the selection is cleared. The
                                    // return is a non-local return out of the inline lambda and
                                    // exits applyToDraft entirely, skipping the focus.
                                    editor.selection = null
                                    return
                                }
                            }
                            1 -> {
                                range = if(prev != null && !isPrev){
                                    range.copy(focus = Point(prev.second, prev.first.text.length))
                                }else if(next != null){
                                    range.copy(focus = Point(next.second,0))
                                }else{
                                    editor.selection = null
                                    return
                                }
                            }
                        }
                    }

                }
                // The range is assigned only after both points have been handled.
                editor.selection = range
            }
        }
        is RemoveTextOperation ->{
            val (path, offset, text) = op
            // An empty removal is a no-op and leaves the selection untouched.
            if(text.isEmpty()) return
            val node = leaf(editor, path)
            val before = node.text.substring(0, offset)
            // Only the length of text is used; its characters are not compared with the leaf's.
            // For "hello", offset 1 and text "el", the leaf becomes "hlo".
            val after = node.text.substring(offset+text.length)
            node.text = "$before$after"
            if(oldRange != null){
                val (anchor, focus) = oldRange.points()
                val point1 = PointService.transform(anchor, op)!!
                val point2 = PointService.transform(focus, op)!!
                editor.selection = Range(point1, point2)
            }

        }
        is SetNodeOperation -> {
            // properties holds the old values and newProperties the new ones; this branch never
            // changes the selection.
            val (path, properties, newProperties) = op

            if (path.isEmpty()) {
                throw Error("Cannot set properties on the root node!")
            }

            val node = get(editor, path)

            for ((key,value) in newProperties) {
                // Structure and content can only change through the other operations, so these
                // keys throw.
                if(key == "children" || key == "text"){
                    throw Error("Cannot set the \"$key\" property of nodes!")
                }
                // The string "null" acts as a delete marker and removes the key instead of storing
                // the value.
                if(value == "null"){
                    when (node) {
                        is BaseText -> node.attributes.remove(key)
                        is Element -> node.attributes.remove(key)
                        is AnnotatedText -> node.attributes.remove(key)
                        else -> throw Error("Cannot set properties on unknow node")
                    }
                }else{
                    when (node) {
                        is BaseText -> node.attributes[key] = value
                        is Element -> node.attributes[key] = value
                        is AnnotatedText -> node.attributes[key] = value
                        else -> throw Error("Cannot set properties on unknow node")
                    }
                }
            }

            // Keys present in the old properties but absent from the new ones are removed, so the
            // node ends up matching newProperties.
            for((key, _) in properties){
                if(key !in newProperties){
                    when (node) {
                        is BaseText -> node.attributes.remove(key)
                        is Element -> node.attributes.remove(key)
                        is AnnotatedText -> node.attributes.remove(key)
                        else -> throw Error("Cannot set properties on unknow node")
                    }
                }
            }

        }
        is SetSelectionOperation ->{
            // The new range replaces the selection; a null one clears it.
            editor.selection = op.newProperties
        }
        is SplitNodeOperation -> {
            // position is a character offset for a text node and a child index for an ancestor.
            val (path, position, newProperties) = op

            if (path.isEmpty()) {
                throw Error(
                    "Cannot apply a \"split_node\" operation at path [" + path +
                            "] because the root node cannot be split."
                )
            }

            val node = get(editor, path)
            val parent = parent(editor, path)
            val index = path.last()

            // Assigned in both branches below; a node that is neither Text nor Ancestor leaves it
            // unset, and reading it at the insert throws.
            lateinit var newNode: Descendant

            when(node){
                is Text -> {
                    // after gets the text up to position and stays in the node; before gets the
                    // rest and becomes the new sibling. For "hello" at position 2, the node keeps
                    // "he" and the new text is "llo" with newProperties.
                    val after = node.text.substring(0, position)
                    val before = node.text.substring(position)
                    node.text = after
                    newNode = BaseText(before,newProperties)
                }
                is Ancestor ->{
                    // For an ancestor, the children from position onward move into a new element
                    // of the split node's own kind, which takes newProperties. Both halves are
                    // independent copies rather than views of the original list.
                    newNode = when (node) {
                        is BlockQuoteElement -> node.copy()
                        is BulletListElement -> node.copy()
                        is CheckListItemElement -> node.copy()
                        is ImageElement -> node.copy()
                        else -> ParagraphElement((node as? ParagraphElement)?.align ?: 0)
                    }.apply { children.addAll(node.children.subList(position, node.children.size)); attributes.putAll(newProperties) }
                    // The original node keeps its first position children as a fresh list,
                    // replacing the old one.
                    when(node){
                        is EditorImpl -> (node as EditorImpl).children = (node as EditorImpl).children.subList(0, position).toMutableList()
                        is Element -> (node as Element).children = (node as Element).children.subList(0, position).toMutableList()
                        else -> throw Error("Cannot modifier node: $node")
                    }
                }
            }

            // The new half is inserted right after the original, at index+1, and later siblings
            // shift up by one.
            when(parent){
                is EditorImpl -> (parent.children as MutableList).add(index+1, newNode)
                is Element -> (parent.children as MutableList).add(index+1, newNode)
                else -> {
                    throw Error("Cannot modifier node: $parent")
                }
            }
            if(oldRange != null){
                val anchor = oldRange.anchor
                val focus = oldRange.focus

                // Both points are mapped through the split, so a point past position can move into
                // the new sibling.
                val point1 = PointService.transform(anchor, op)!!
                val point2 = PointService.transform(focus, op)!!
                editor.selection = Range(point1, point2)
            }

        }
    }
}

/**
 * Uses the current selection as the old range, so the selection is kept in step with each applied
 * operation.
 */
fun Editor.transform(op: Operation){
    this.applyToDraft(this.selection, op)
}
