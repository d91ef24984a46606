/*
 * Applies one editing operation directly to the editor's node tree, then recomputes the selection
 * from the one the caller captured before the change. Each branch finds nodes through NodeService
 * and changes children lists, text or attributes in place. It then maps the old anchor and focus
 * through PointService.transform and writes the result to the editor implementation's selection.
 * Removing a node is the exception: points that fell inside the removed node move to the nearest
 * text that remains. Setting node properties leaves the selection alone, and malformed operations
 * end in a thrown Error.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.BaseEditorImpl
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BlockQuoteElement
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BulletListElement
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.CheckListItemElement
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.DelegatingMap
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.InsertNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.InsertTextOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MergeNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.NodeService
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.PathService
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.PointService
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.RemoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.RemoveTextOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SetNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SetSelectionOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SplitNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Text

/**
 * oldSelection is the selection from before op. Every branch except SetNode and SetSelection maps
 * it through op after changing the tree, and a null oldSelection leaves the selection as it is.
 */
fun applyToDraft(editor: BaseEditor, oldSelection: Range?, op: Operation) {
    // The selection is written through BaseEditorImpl, so any other BaseEditor implementation
    // fails this cast before anything changes.
    val impl = editor as BaseEditorImpl

    when (op) {
        is InsertNodeOperation -> {
            val (path, node) = op
            val parent = NodeService.parent(editor, path)
            val index = path.last()

            // An index equal to children.size appends. For example, with 3 children a last index
            // of 3 inserts at the end and 4 throws.
            if (index > parent.children.size) {
                throw Error(
                    "Cannot apply an \"insert_node\" operation at path [${path}]" +
                            " because the destination is past the end of the node."
                )
            }

            parent.children.add(index, node as Descendant)

            if (oldSelection != null) {
                val (anchor, focus) = oldSelection.points()
                val anchorPoint =
                    PointService.transform(anchor, op)!!
                val focusPoint =
                    PointService.transform(focus, op)!!
                impl.selection = Range(anchorPoint, focusPoint)
            }
        }
        is InsertTextOperation -> {
            val (path, offset, text) = op

            // An empty insert returns before the leaf lookup, so neither the text nor the
            // selection changes.
            if (text.isEmpty()) {
                return
            }

            val node = NodeService.leaf(editor, path)
            // Splices at a character offset: "abc" with offset 1 and text "X" gives "aXbc". The
            // offset must lie in 0..length, or substring throws.
            val before = node.text.substring(0, offset)
            val after = node.text.substring(offset)
            (node as BaseText).text = before + text + after

            if (oldSelection != null) {
                val (anchor, focus) = oldSelection.points()
                val anchorPoint =
                    PointService.transform(anchor, op)!!
                val focusPoint =
                    PointService.transform(focus, op)!!
                impl.selection = Range(anchorPoint, focusPoint)
            }
        }
        is MergeNodeOperation -> {
            val path = op.path
            val node = NodeService.get(editor, path)
            // Merges the node at path into the sibling just before it. Both must be text, or both
            // must be non-text.
            val prevPath = path.previous()
            val prev = NodeService.get(editor, prevPath)
            val parent = NodeService.parent(editor, path)
            val index = path.last()

            // Two texts join by concatenation: "ab" followed by "cd" leaves "abcd" in prev.
            if (node is Text && prev is Text) {
                (prev as BaseText).text += node.text
            } else if (!(node is Text) && !(prev is Text)) {
                // For elements, node's children are appended after prev's own. If prev is not an
                // Ancestor, nothing is copied, yet node is still removed below.
                if (prev is Ancestor) {
                    (prev.children as MutableList).addAll((node as Ancestor).children)
                }
            } else {
                throw Error(
                    "Cannot apply a \"merge_node\" operation at path [${path}]" +
                            " to nodes of different interfaces: ${node}"
                )
            }

            // The merged node is removed only after its content was copied into prev, so index
            // still points at it here.
            parent.children.removeAt(index)

            if (oldSelection != null) {
                val (anchor, focus) = oldSelection.points()
                val anchorPoint = PointService.transform(anchor, op)!!
                val focusPoint = PointService.transform(focus, op)!!
                impl.selection = Range(anchorPoint, focusPoint)
            }
        }
        is MoveNodeOperation -> {
            val (path, newPath) = op

            // Moving a node into its own subtree is rejected before anything is removed.
            if (path.isAncestor(newPath)) {
                throw Error(
                    "Cannot move a path [${path}] to new path [${newPath}]" +
                            " because the destination is inside itself."
                )
            }

            val node = NodeService.get(editor, path)
            val parent = NodeService.parent(editor, path)
            val index = path.last()

            // This is tricky, but since the `path` and `newPath` both refer to
            // the same snapshot in time, there's a mismatch. After either
            // removing the original position, the second step's path can be out
            // of date. So instead of using the `op.newPath` directly, we
            // transform `op.path` to ascertain what the `newPath` would be after
            // the operation was applied.
            parent.children.removeAt(index)
            val truePath = PathService.transform(path, op)!!
            // The destination parent must be an Ancestor, or this cast throws.
            val newParent = NodeService.get(editor, truePath.parent()) as Ancestor
            val newIndex = truePath.last()

            newParent.children.add(newIndex, node as Descendant)

            if (oldSelection != null) {
                val (anchor, focus) = oldSelection.points()
                val anchorPoint = PointService.transform(anchor, op)!!
                val focusPoint = PointService.transform(focus, op)!!
                impl.selection = Range(anchorPoint, focusPoint)
            }
        }
        is RemoveNodeOperation -> {
            val path = op.path
            val index = path.last()
            val parent = NodeService.parent(editor, path)

            // The node leaves the tree first, so the text search below sees only nodes that
            // remain, under their shifted paths.
            parent.children.removeAt(index)

            if (oldSelection != null) {
                // Pass 0 handles the anchor and pass 1 the focus. In each pass the point is either
                // mapped through op or relocated when it lay inside the removed node.
                for ((i, point) in oldSelection.points().toList().withIndex()) {
                    // Read at the start of each pass, so in pass 1 it holds what pass 0 left,
                    // including the new anchor. If pass 0 cleared the selection, the focus pass
                    // keeps it null.
                    val current = impl.selection
                    val result = PointService.transform(point, op)

                    // A non-null result means the point survived the removal and only needed its
                    // path shifted.
                    if (result != null) {
                        if (i == 0) {
                            impl.selection = oldSelection.copy(anchor = result)
                        } else if (i == 1) {
                            impl.selection = current?.copy(focus = result)
                        }

                        continue
                    }

                    // If the node was inside this one, we need to figure out
                    // the "nearest" point, by finding the last point before this
                    // node or the next point after this node.
                    var previous: Pair<Text, Path>? = null

                    var candidate: Pair<Text, Path>? = null

                    // Walks texts in document order. previous ends as the last text ordered before
                    // the removed path, and candidate as the first text not ordered before it. For
                    // example, removing [0,1] from a paragraph with texts [0,0], [0,1] and [0,2]
                    // leaves [0,0] and [0,1]; previous is [0,0], and candidate is [0,1], the
                    // former [0,2].
                    for ((n, p) in NodeService.texts(editor)) {
                        val cmp = p.compare(path)

                        if (cmp != -1) {
                            candidate = Pair(n as Text, p)
                            break
                        }

                        previous = Pair(n as Text, p)
                    }

                    var move = false

                    // Unless both neighbours exist, move stays false. With only a candidate the
                    // point goes to the candidate's start; with only a previous it goes to the end
                    // of previous.
                    if (previous != null && candidate != null) {
                        if (candidate.second == path) {
                            // The candidate sits in the removed slot, as [0,1] does in the example
                            // above. move is then the negation of path.hasPrevious.
                            move = !candidate.second.hasPrevious
                        } else {
                            // The candidate wins only when its common result with the removed path
                            // is longer than previous's. A tie keeps the point at the end of
                            // previous.
                            move =
                                previous.second.common(path).size < candidate.second.common(path).size
                        }
                    }

                    val builder = Range.Builder(oldSelection)
                    if (i == 0) {
                        if (previous != null && !move) {
                            builder.anchorPath = previous.second
                            builder.anchorOffset = previous.first.text.length
                        } else if (candidate != null) {
                            builder.anchorPath = candidate.second
                            builder.anchorOffset = 0
                        } else {
                            builder.isNull = true
                        }
                    } else if (i == 1) {
                        if (previous != null && !move) {
                            builder.focusPath = previous.second
                            builder.focusOffset = previous.first.text.length
                        } else if (candidate != null) {
                            builder.focusPath = candidate.second
                            builder.focusOffset = 0
                        } else {
                            builder.isNull = true
                        }
                    }
                    impl.selection = builder.toRange()

                    val nearest = if (previous != null && !move) {
                        previous.second to previous.first.text.length
                    } else if (candidate != null) {
                        candidate.second to 0
                    } else {
                        null
                    }

                    // redo set point
                    val (p, offset) = nearest ?: (null to null)
                    if (i == 0) {
                        impl.selection = oldSelection.copy(anchor = oldSelection.anchor.copy(
                            path = p ?: oldSelection.anchor.path,
                            offset = offset ?: oldSelection.anchor.offset
                        )
                        )
                    } else if (i == 1) {
                        impl.selection = oldSelection.copy(focus = oldSelection.focus.copy(
                            path = p ?: oldSelection.focus.path,
                            offset = offset ?: oldSelection.focus.offset
                        )
                        )
                    }

                    val newAnchor = if (i == 0) {
                        oldSelection.anchor.copy(
                            path = p ?: oldSelection.anchor.path,
                            offset = offset ?: oldSelection.anchor.offset
                        )
                    } else {
                        oldSelection.anchor
                    }
                    val newFocus = if (i == 1) {
                        oldSelection.focus.copy(
                            path = p ?: oldSelection.focus.path,
                            offset = offset ?: oldSelection.focus.offset
                        )
                    } else {
                        oldSelection.focus
                    }
                    impl.selection = oldSelection.copy(newAnchor, newFocus)

                    // Without a nearest text the selection is cleared.
                    if (i == 0) {
                        // This block decides what the pass leaves. The anchor goes to the end of
                        // previous's text unless move is set, and otherwise to offset 0 of
                        // candidate.
                        if (previous != null && !move) {
                            impl.selection = oldSelection.copy(
                                anchor = oldSelection.anchor.copy(previous.second, previous.first.text.length)
                            )
                        } else if (candidate != null) {
                            impl.selection = oldSelection.copy(
                                anchor = oldSelection.anchor.copy(candidate.second, 0)
                            )
                        } else {
                            impl.selection = null
                        }
                    } else if (i == 1) {
                        // The focus is written onto current, so it keeps the anchor chosen in pass
                        // 0. The whole selection is cleared when no text remains.
                        if (previous != null && !move) {
                            impl.selection = current?.copy(
                                focus = oldSelection.focus.copy(previous.second, previous.first.text.length)
                            )
                        } else if (candidate != null) {
                            impl.selection = current?.copy(
                                focus = oldSelection.focus.copy(candidate.second, 0)
                            )
                        } else {
                            impl.selection = null
                        }
                    }
                }
            }
        }
        is RemoveTextOperation -> {
            val (path, offset, text) = op

            // As with inserts, an empty removal changes nothing, the selection included.
            if (text.isEmpty()) {
                return
            }

            val node = NodeService.leaf(editor, path)
            val before = node.text.substring(0, offset)
            // Only text.length is used, not its characters: "hello" with offset 1 and a
            // 3-character text leaves "ho". offset plus that length must not exceed the text's
            // length.
            val after = node.text.substring(offset + text.length)
            node.text = before + after

            if (oldSelection != null) {
                val (anchor, focus) = oldSelection.points()
                val anchorPoint = PointService.transform(anchor, op)!!
                val focusPoint = PointService.transform(focus, op)!!
                impl.selection = Range(anchorPoint, focusPoint)
            }
        }
        is SetNodeOperation -> {
            val (path, props, newProps) = op

            // An empty path names the root, which is rejected.
            if (path.isEmpty()) {
                throw Error("Cannot set properties on the root node!")
            }

            val node = NodeService.get(editor, path)

            // Keys are checked while they are applied, so a forbidden key throws after earlier
            // keys in newProps were already written.
            for (key in newProps.keys) {
                if (key == "children" || key == "text") {
                    throw Error("Cannot set the \"${key}\" property of nodes!")
                }

                val value = newProps[key]

                // A null value in newProps deletes the attribute instead of storing null.
                if (value == null) {
                    (node as Descendant).attributes.remove(key)
                } else {
                    (node as Descendant).attributes[key] = value
                }
            }

            // Remove any properties that are no longer the model.
            for (key in props.keys) {
                // Keys present in the old props but absent from newProps are deleted. For example,
                // props {a, b} with newProps {a} removes b.
                if (!newProps.containsKey(key)) {
                    (node as Descendant).attributes.remove(key)
                }
            }
        }
        is SetSelectionOperation -> {
            // The first component of the operation is ignored; only the new selection is used.
            val (_, newProperties) = op

            if (newProperties == null) {
                impl.selection = null
            } else {
                impl.selection = newProperties
            }

            // This final assignment decides the result; a null newProperties clears the selection.
            impl.selection = newProperties
        }
        is SplitNodeOperation -> {
            val (path, position, properties) = op

            if (path.isEmpty()) {
                throw Error(
                    "Cannot apply a \"split_node\" operation at path [${path}]" +
                            " because the root node cannot be split."
                )
            }

            val node = NodeService.get(editor, path)
            val parent = NodeService.parent(editor, path)
            val index = path.last()

            // Set by the Text branch or the Ancestor branch. A node that is neither leaves it
            // unset, and reading it at the insert below throws.
            lateinit var newNode: Descendant

            // For text, position is a character offset: "hello" split at 2 keeps "he" and creates
            // a text "llo" that carries properties.
            if (node is Text) {
                val before = node.text.substring(0, position)
                val after = node.text.substring(position)
                node.text = before
                newNode = BaseText(after, properties)
            } else if (node is Ancestor) {
                // For ancestors, position is a child index. The tail moves into a new element of
                // the split node's own kind, which takes the given properties.
                val before = node.children.subList(0, position).toMutableList()
                // toMutableList copies the subList views, so the two halves no longer share
                // storage with the old children list.
                val after = node.children.subList(position, node.children.size).toMutableList()
                node.children = before
                newNode = when (node) {
                    is BlockQuoteElement -> node.copy()
                    is BulletListElement -> node.copy()
                    is CheckListItemElement -> node.copy()
                    is ImageElement -> node.copy()
                    else -> ParagraphElement((node as? ParagraphElement)?.align ?: 0)
                }.apply { children = after; attributes = DelegatingMap(properties) }
            }

            // The new node becomes the next sibling. Splitting [0,1] puts the tail at [0,2] and
            // shifts later siblings up by one.
            parent.children.add(index + 1, newNode)

            if (oldSelection != null) {
                val anchor = oldSelection.anchor
                val focus = oldSelection.focus
                val anchorPoint = PointService.transform(anchor, op)!!
                val focusPoint = PointService.transform(focus, op)!!
                impl.selection = Range(anchorPoint, focusPoint)
            }
        }
    }
}
