/*
 * Implements the node transforms for an editor. Each method except unsetNodes runs its work inside
 * getEditor().withoutNormalizing on that editor. unsetNodes turns its property names into a map
 * and hands it to Transforms.setNodes. insertNodes does its work inline: it narrows a range, point
 * or path down to one path, inserts the nodes there as consecutive siblings through editor.apply,
 * and may then select the end of the last one. The other methods pass withoutNormalizing an action
 * object built from the options, the editor and any props or element.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorVoidOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.InsertNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.getEditor

object NodeTransformsImpl: NodeTransforms {
    override fun insertNodes(
        editor: BaseEditor,
        nodes: List<Node>,
        options: TransformsInsertNodesOptions?
    ) {
        getEditor().withoutNormalizing(editor) {
            val hanging = options?.hanging ?: false
            var voids = options?.voids ?: false
            val mode = options?.mode ?: Lowest
            var at = options?.at
            var match = options?.match
            var select = options?.select
            // An empty list ends the transform before any location is resolved or the selection is
            // touched.
            if (nodes.isEmpty()) {
                return@withoutNormalizing
            }
            // Destructuring takes only the first node. Its kind, text, inline or block, decides
            // the default match further down.
            val (node) = nodes.toList()
            // With no location given, the fallback order is the current selection, then the end of
            // the whole document when it has children, else path [0]. In each of these cases
            // select is forced true.
            if (at == null) {
                if (editor.selection != null) {
                    at = editor.selection
                } else if(editor.children.isNotEmpty()) {
                    at = getEditor().end(editor, Path.emptyPath)
                } else {
                    at = Path(intArrayOf(0))
                }
                select = true
            }
            // An explicit select option only takes effect when at was supplied.
            val ss = select ?: false
            if (at is Range) {
                // Unless hanging is set, the range passes through unhangRange with the voids flag
                // before it is used.
                val point = if (!hanging) {
                    getEditor().unhangRange(editor, at, voids)
                } else {
                    at
                }
                // A collapsed range reduces to its anchor. An expanded range is deleted first. A
                // point ref taken on its end edge before the delete is read back afterwards,
                // giving that end's position in the changed tree.
                if (point.isCollapsed) {
                    at = point.anchor
                } else {
                    val (_, end) = point.edges()
                    val pointRef = getEditor().pointRef(editor, end)
                    Transforms.delete(
                        editor, TransformsTextDeleteOptions(
                            point
                        )
                    )
                    at = pointRef.unref()!!
                }
            }

            if(at is Point) {
                // The default match follows the first node: text matches text nodes, an inline
                // element matches text or inline nodes, and anything else matches block elements.
                if(match == null) {
                    if(node is Text) {
                        match = { n, _ -> n is Text }
                    } else if(editor.isInline(node as Element)) {
                        match = { n, _ -> n is Text || getEditor().isInline(editor, n) }
                    } else {
                        match = { n, _ -> n is Element && getEditor().isBlock(editor, n) }
                    }
                }
                // The first node that matches from the point's path under mode is the one to
                // split. If nothing matches, the transform ends without inserting.
                val (_, matchPath) = getEditor().nodes(
                    editor, EditorNodesOptions(
                        (at as Point).path,
                        match,
                        mode as SelectionMode,
                        voids = voids
                    )
                ).firstOrNull() ?: return@withoutNormalizing
                // The path ref carries matchPath across the split, and isAtEnd must be read before
                // splitting because the split changes the tree.
                val pathRef = getEditor().pathRef(editor, matchPath)
                val isAtEnd = getEditor().isEnd(editor, at as Point, matchPath)
                Transforms.splitNodes(editor, TransformsSplitNodesOptions(
                    at, match, mode, voids = voids
                ))
                at = pathRef.unref()!!
                // When the point sat at the end of the matched node, insertion goes to the next
                // sibling path. Otherwise it goes to the path the ref resolved to.
                at = if(isAtEnd) {
                    (at as Path).next()
                } else {
                    at
                }
            }

            // By here a Range or Point has already been converted, so at is a Path.
            at = (at as Path)

            // New nodes go under the parent of at, starting at its last index. For example, at
            // [1,2] inserts into [1] at index 2.
            val parentPath = at.parent()
            var index = at.last()!!

            // Unless voids is set, a void node found at the parent path stops the insert before
            // anything is applied.
            if(!voids) {
                if(getEditor().void_(editor, EditorVoidOptions(parentPath)) != null) {
                    return@withoutNormalizing
                }
            }

            // Each node takes the next index while at advances in step. Two nodes at [1,2] land at
            // [1,2] and [1,3], and at ends at [1,4].
            for(nodeI in nodes) {
                val path = parentPath.concat(index ++)
                editor.apply(InsertNodeOperation(
                    path, nodeI
                ))
                at = (at as Path).next()
            }

            // Stepping back gives the last inserted node's path, [1,3] in that example, whose end
            // is the selection candidate.
            at = (at as Path).previous()

            if(ss) {
                val point = getEditor().end(editor, at)
                // Selection moves only when the end point is not at the root path.
                if(!point.path.equals(Path.emptyPath)) {
                    Transforms.select(editor, point)
                }
            }

        }
    }

    /**
     * Like the methods below, this hands withoutNormalizing an action object that receives the
     * options unchanged and does the actual work.
     */
    override fun liftNodes(editor: BaseEditor, options: TransformsLiftNodesOptions?) {
        getEditor().withoutNormalizing(editor, LiftNodesAction(options, editor))
    }

    override fun mergeNodes(editor: BaseEditor, options: TransformsMergeNodesOptions?) {
        getEditor().withoutNormalizing(editor, MergeNodesAction(options, editor))
    }

    override fun moveNodes(editor: BaseEditor, options: TransformsMoveNodesOptions) {
        getEditor().withoutNormalizing(editor, MoveNodesAction(options, editor))
    }

    override fun removeNodes(editor: BaseEditor, options: TransformsMergeNodesOptions?) {
        getEditor().withoutNormalizing(editor, RemoveNodesAction(options, editor))
    }

    override fun setNodes(
        editor: BaseEditor,
        props: Map<String, String>,
        options: TransformsSetNodesOptions?
    ) {
        getEditor().withoutNormalizing(editor, SetNodesAction(options, editor, props))
    }

    override fun splitNodes(editor: BaseEditor, options: TransformsSplitNodesOptions?) {
        getEditor().withoutNormalizing(editor, SplitNodesAction(options, editor))
    }

    /**
     * Each name maps to one entry, so duplicate names collapse. at, match, mode, split and voids
     * are copied into set options, and all of them are null when options is null.
     */
    override fun unsetNodes(
        editor: BaseEditor,
        props: List<String>,
        options: TransformsUnsetNodesOptions?
    ) {
        // Unsetting sets each listed property to the string "null"
        val map = mutableMapOf<String, String>()
        props.forEach {
            map[it] = "null"
        }
        Transforms.setNodes(editor, map as Map<String, String>, TransformsSetNodesOptions(
            options?.at, options?.match, options?.mode, split = options?.split, voids = options?.voids
        ))
    }

    override fun unwrapNodes(editor: BaseEditor, options: TransformsUnsetNodesOptions?) {
        getEditor().withoutNormalizing(editor, UnwrapNodesAction(options, editor))
    }

    /**
     * The wrapper element goes to WrapNodesAction together with the options and the editor.
     */
    override fun wrapNodes(
        editor: BaseEditor,
        element: Element,
        options: TransformsUnsetNodesOptions?
    ) {
        getEditor().withoutNormalizing(editor, WrapNodesAction(options, editor, element))
    }

}
