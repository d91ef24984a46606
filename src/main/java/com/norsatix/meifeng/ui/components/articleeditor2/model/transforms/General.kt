/*
 * Applies one editor operation to the document tree in place, then rebuilds the selection from the
 * range that held before the change. Editor.transform passes the current selection to
 * applyToDraft, which dispatches on the operation's concrete type and changes children lists or
 * text of nodes reached through get, parent and leaf. For node and text inserts, removals, merges,
 * moves and splits it then maps the old anchor and focus through PointService.transform and calls
 * setSelection. The tree must already match the paths the operation names, since each branch
 * indexes into it directly, and node removal is the one case that searches nearby text when a
 * point cannot be mapped.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.EditorImpl
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.AnnotatedText
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.BlockQuoteElement
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.BulletListElement
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.CheckListItemElement
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.InsertNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.InsertTextOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MergeNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.PathService
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.PointService
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RemoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RemoveTextOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SetNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SetSelectionOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SplitNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.get
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.leaf
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.parent
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.texts

/**
 * The receiver is cast to EditorImpl, so another Editor implementation fails here with
 * ClassCastException; a null oldRange skips every selection update below.
 */
fun Editor.applyToDraft(oldRange: Range?, op: Operation) {
    val editor = this as EditorImpl
    when (op) {
        is InsertNodeOperation -> {
            val node = op.newNode
            val path = op.path
            val parent = parent(editor, path)
            val index = path.last()

            // An index equal to the child count is allowed and appends: a parent with 3 children
            // accepts index 3 but rejects 4.
            if (index > parent.children.size) {
                throw Error(
                    "Cannot apply an \"insert_node\" operation" +
                            " at path [$path] because the destination is past the end of the node."
                )
            }
            // Only the editor root and Element expose mutable children here, so any other parent
            // type throws.
            when (parent) {
                is EditorImpl -> parent.children.add(index, node as Descendant)
                is Element -> parent.children.add(index, node as Descendant)
                else -> throw Error("Cannot modifier node: $parent")
            }
            //修正selection
            oldRange?.also {
                val (anchorPoint, focusPoint) = it.points()
                // The !! requires that the transform keeps the point; a null result throws
                // NullPointerException instead of clearing the selection.
                val newAnchor = PointService.transform(anchorPoint, op)!!
                val newFocus = PointService.transform(focusPoint, op)!!
                editor.setSelection(Range(newAnchor, newFocus))
            }
        }

        is InsertTextOperation -> {
            val (path, offset, text) = op
            // An empty insert returns before touching the node, so the selection is not re-set
            // either.
            if (text.isEmpty()) return
            val node: Text = leaf(editor, path)
            // offset must lie within 0..text.length or substring throws; for example "abc" with
            // offset 1 and text "X" becomes "aXbc".
            val before = node.text.substring(0, offset)
            val after = node.text.substring(offset)
            (node as BaseText).text = (before + text + after)
            //修正selection
            oldRange?.also {
                val (anchorPoint, focusPoint) = it.points()
                val newAnchor = PointService.transform(anchorPoint, op)!!
                val newFocus = PointService.transform(focusPoint, op)!!
                editor.setSelection(Range(newAnchor, newFocus))
            }

        }

        is MergeNodeOperation -> {
            val path = op.path
            // The node at path is folded into its previous sibling: text is concatenated,
            // ancestors get the children appended, and then the node at path is removed from its
            // parent.
            val withPath = path.previous()
            val node = get(editor, path)
            val prevNode = get(editor, withPath)
            val parent = parent(editor, path) as Ancestor
            val index = path.last()

            // For example a previous text "ab" and a node "cd" become "abcd"; mixing a text with a
            // non-text node throws.
            if (node is Text && prevNode is Text) {
                prevNode.text += node.text
            } else if (node is Text || prevNode is Text) {
                throw Error(
                    "Cannot apply a \"merge_node\" operation at path [$path] to nodes of different interfaces: " + node
                )
            } else {
                when (prevNode) {
                    is EditorImpl -> prevNode.children.addAll((node as Ancestor).children)
                    is Element -> prevNode.children.addAll((node as Ancestor).children)
                    else -> throw Error("Cannot modifier node: $prevNode")
                }
            }
            // This removal must follow the copy above, because the node's content is read before
            // it is detached.
            when (parent) {
                is EditorImpl -> parent.children.removeAt(index)
                is Element -> parent.children.removeAt(index)
                else -> throw Error("Cannot modifier node: $parent")
            }
            //修正selection
            oldRange?.also {
                val (anchorPoint, focusPoint) = it.points()
                val newAnchor = PointService.transform(anchorPoint, op)!!
                val newFocus = PointService.transform(focusPoint, op)!!
                editor.setSelection(Range(newAnchor, newFocus))
            }
        }

        is MoveNodeOperation -> {
            val (path, newPath) = op

            // Moving a node into its own subtree would detach the destination together with the
            // node, so it is rejected first.
            if (path.isAncestor(newPath)) {
                throw Error("Cannot move a path [$path] to new path [$newPath] because the destination is inside itself.")
            }

            val node = get(editor, path)
            val parent = parent(editor, path)
            val index = path.last()
            // The node leaves its old parent before the destination is resolved, because the
            // destination index below refers to the tree after this removal.
            when (parent) {
                is EditorImpl -> parent.children.removeAt(index)
                is Element -> parent.children.removeAt(index)
                else -> throw Error("Cannot modifier node: $parent")
            }
            // The destination comes from transforming the source path through the move itself,
            // which yields the moved node's final path in the post-removal tree; its parent is
            // then looked up and the node inserted at its last index.
            val newPathTransformed = PathService.transform(path, op)!!
            val tOldParent = get(editor, newPathTransformed.parent()) as Ancestor
            val truNewIndex = newPathTransformed.last()
            when (tOldParent) {
                is EditorImpl -> tOldParent.children.add(truNewIndex, node as Descendant)
                is Element -> tOldParent.children.add(truNewIndex, node as Descendant)
                else -> throw Error("Cannot modifier node: $tOldParent")
            }
            //修正selection
            oldRange?.also {
                val (anchorPoint, focusPoint) = it.points()
                val newAnchor = PointService.transform(anchorPoint, op)!!
                val newFocus = PointService.transform(focusPoint, op)!!
                editor.setSelection(Range(newAnchor, newFocus))
            }
        }

        is RemoveNodeOperation -> {
            val path = op.path
            val index = path.last()
            // The root is kept so that the search below can walk every text leaf of the document.
            var node = editor as Node
            val parent = parent(node, path) as Ancestor
            when (parent) {
                is EditorImpl -> parent.children.removeAt(index)
                is Element -> parent.children.removeAt(index)
                else -> throw Error("Cannot modifier node: $parent")
            }
            //修正selection
            oldRange?.also {
                // Points are handled in order, anchor at index 0 and focus at index 1, and each
                // result is copied into finalRange.
                val points = it.points().toList()
                var finalRange = it
                points.forEachIndexed { index, point ->
                    val newPoint = PointService.transform(point, op)
                    // A point the transform can still map keeps that mapping, and the search for a
                    // neighbouring text is skipped.
                    if (newPoint != null) {
                        when (index) {
                            0 -> finalRange = finalRange.copy(anchor = newPoint)
                            1 -> finalRange = finalRange.copy(focus = newPoint)
                        }
                        return@forEachIndexed
                    }
                    var beforeText: Pair<Text, Path>? = null
                    var atOrAfterText: Pair<Text, Path>? = null
                    // texts yields leaves in document order over the tree after removal;
                    // beforeText ends up as the last text before the removed path and
                    // atOrAfterText as the first one not before it, where the loop stops.
                    for ((nextNode, nextPath) in texts(node)) {
                        // If the next path is after or equal to the removed node, we
                        // can break and use the previous node we had saved.
                        if (nextPath.compare(path) != -1) {
                            atOrAfterText = (nextNode as Text to nextPath)
                            break
                        } else {
                            beforeText = (nextNode as Text to nextPath)
                        }
                    }
                    // If no usable text remains around the removed node, don't try to be
                    // clever about setting the selection; fall back to the following text.
                    val hosedLiterallyEverything =
                        (beforeText !== null &&
                                atOrAfterText !== null &&
                                if (atOrAfterText.second == path)
                                    (!atOrAfterText.second.hasPrevious)
                                else (beforeText.second.common(path).size < atOrAfterText.second.common(
                                    path
                                ).size))
                    // When hosedLiterallyEverything is true, the following text is preferred even
                    // though a preceding one exists; it holds when the following text sits exactly
                    // at the removed path and hasPrevious is false for it, or else when it shares
                    // a longer common path prefix with the removed path than the preceding text
                    // does.
                    when (index) {
                        0 -> {
                            // The anchor goes to the end of the preceding text, e.g. offset 5 in a
                            // text of length 5, or else to offset 0 of the following text.
                            if (beforeText === null || hosedLiterallyEverything) {
                                if (atOrAfterText === null) {
                                    editor.setSelection(null)
                                    // This return leaves applyToDraft entirely, so with no text
                                    // left anywhere the selection stays null and the focus is
                                    // never processed.
                                    return
                                } else {
                                    val atOrAfterTextPath = atOrAfterText.second

                                    finalRange = finalRange.copy(anchor = Point(atOrAfterTextPath, 0))
                                }
                            } else {

                                val beforeTextPath = beforeText.second
                                finalRange = finalRange.copy(
                                    anchor = Point(
                                        beforeTextPath,
                                        beforeText.first.text.length
                                    )
                                )
                            }
                        }

                        // The focus follows the same rule as the anchor, choosing independently.
                        1 -> {
                            if (beforeText === null || hosedLiterallyEverything) {
                                if (atOrAfterText === null) {
                                    editor.setSelection(null)
                                    // As for the anchor, a document with no text left clears the
                                    // selection and ends the call.
                                    return
                                } else {
                                    val atOrAfterTextPath = atOrAfterText.second
                                    finalRange = finalRange.copy(focus = Point(atOrAfterTextPath, 0))
                                }
                            } else {

                                val beforeTextPath = beforeText.second
                                finalRange =
                                    finalRange.copy(focus = Point(beforeTextPath, beforeText.first.text.length))
                            }
                        }
                    }
                }

                // Reached only when both points were resolved, so both fields of finalRange have
                // been updated.
                editor.setSelection(finalRange)
            }

        }

        is RemoveTextOperation -> {
            val (path, offset, text) = op
            // As for inserts, an empty removal returns early with the selection untouched.
            if (text.isEmpty()) return
            val node: Text = leaf(editor, path)
            val before = node.text.substring(0, offset)
            // Only the length of the removed text is used, not its content: "abcd" with offset 1
            // and text "bc" becomes "ad".
            val after = node.text.substring(offset + text.length)
            node.text = (before + after)
            //修正selection
            oldRange?.also {
                val (anchorPoint, focusPoint) = it.points()
                val newAnchor = PointService.transform(anchorPoint, op)!!
                val newFocus = PointService.transform(focusPoint, op)!!
                editor.setSelection(Range(newAnchor, newFocus))
            }
        }

        is SetNodeOperation -> {
            val (path, properties, newProperties) = op
            // The root carries no attributes, so an empty path is rejected before any lookup.
            if (path.isEmpty()) throw Error("Cannot set properties on the root node!")
            val node = get(editor, path)
            newProperties.forEach { (key, value) ->
                if (key == "children" || key == "text")
                    throw Error("Cannot set the \"$key\" property of nodes!")
                // The string "null", not a Kotlin null, marks a key for deletion; every other
                // value is stored as given.
                if (value == "null") {
                    when (node) {
                        is BaseText -> node.attributes.remove(key)
                        is Element -> node.attributes.remove(key)
                        is AnnotatedText -> node.attributes.remove(key)
                        else -> throw Error("Cannot set properties on unknow node")
                    }
                } else {
                    when (node) {
                        is BaseText -> node.attributes[key] = value
                        is Element -> node.attributes[key] = value
                        is AnnotatedText -> node.attributes[key] = value
                        else -> throw Error("Cannot set properties on unknow node")
                    }
                }
            }
            //TODO 这里是否需要加这段？
            properties.forEach { (key, _) ->
                if (!newProperties.containsKey(key)) {
                    // Keys present in the old properties but absent from the new ones are deleted,
                    // so the attributes end up holding only the new keys.
                    when (node) {
                        is BaseText -> node.attributes.remove(key)
                        is Element -> node.attributes.remove(key)
                        is AnnotatedText -> node.attributes.remove(key)
                        else -> throw Error("Cannot set properties on unknow node")
                    }
                }
            }
        }

        is SetSelectionOperation -> {
            // Selection changes are not applied through this function, and passing one throws.
            throw Error("unsupported operation.")
        }

        is SplitNodeOperation -> {
            val (path, offset, properties) = op
            if (path.isEmpty()) {
                throw Error(
                    "Cannot apply a \"split_node\" operation at path [$path] because the root node cannot be split."
                )
            }

            val node = get(editor, path)
            val parent = parent(editor, path)
            val index = path.last()
            // newNode is assigned only for Text and Ancestor nodes; any other node leaves it unset
            // and the insert below throws UninitializedPropertyAccessException.
            lateinit var newNode: Descendant
            when (node) {
                is Text -> {
                    // For example "hello" split at offset 2 keeps "he" in the node and puts "llo"
                    // in a new BaseText carrying the op's properties.
                    val before = node.text.substring(0, offset)
                    val after = node.text.substring(offset)
                    node.text = before
                    newNode = BaseText(after, properties)
                }

                is Ancestor -> {
                    // Copies, so the two halves don't share one backing list
                    val after = node.children.subList(offset, node.children.size).toMutableList()
                    // The second half is of the split node's own kind and takes the op's properties.
                    newNode = when (node) {
                        is BlockQuoteElement -> node.copy()
                        is BulletListElement -> node.copy()
                        is CheckListItemElement -> node.copy()
                        is ImageElement -> node.copy()
                        else -> ParagraphElement((node as? ParagraphElement)?.align ?: 0)
                    }.apply { children.addAll(after); attributes.putAll(properties) }
                    // The original keeps the children before offset in a freshly copied list, so
                    // it shares no backing list with the second half.
                    when (node) {
                        is EditorImpl -> {
                            node.children = node.children.subList(0, offset).toMutableList()
                        }

                        is Element -> {
                            node.children = node.children.subList(0, offset).toMutableList()
                        }

                        else -> throw Error("Cannot modifier node: $node")
                    }

                }
            }
            // The second half goes immediately after the original, at index + 1 in the same
            // parent.
            when (parent) {
                is EditorImpl -> {
                    parent.children.add(index + 1, newNode)
                }

                is Element -> {
                    parent.children.add(index + 1, newNode)
                }

                else -> throw Error("Cannot modifier node: $parent")
            }
            //修正selection
            oldRange?.also {

                // Anchor and focus are read directly here rather than through points(), but are
                // mapped the same way as in the other branches.
                val anchorPoint = it.anchor
                val focusPoint = it.focus

                val newAnchor = PointService.transform(anchorPoint, op)!!
                val newFocus = PointService.transform(focusPoint, op)!!
                editor.setSelection(Range(newAnchor, newFocus))
            }

        }

        else -> {
            // do nth
        }
    }
}

/**
 * Applies the operation using the editor's own current selection as the range to carry through the
 * change.
 */
fun Editor.transform(op: Operation) {
    applyToDraft(this.selection, op)
}
