/*
 * Implements node-level editing transforms on an editor. insertNodes does its own work: it picks a
 * target, reduces a range or point to a path by deleting or splitting, then inserts the nodes as
 * consecutive siblings and may select the end of the last one. The other transforms hand their
 * options to per-transform action objects run inside withoutNormalizing, and unsetNodes is
 * expressed as setNodes with each key mapped to "null".
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorVoidOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.InsertNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RangeMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

object NodeTransformsImpl : NodeTransforms {


    override fun insertNodes(
        editor: Editor,
        nodes: List<Node>,
        options: TransformsInsertNodesOptions?,
    ) {
        // All steps, including any delete and split, run inside one withoutNormalizing block, so
        // early returns exit only this block.
        EditorService.withoutNormalizing(editor) {
            // Defaults when options are absent: not hanging, voids excluded, mode Lowest; select
            // stays null unless the caller set it.
            val hanging = options?.hanging ?: false
            val voids = options?.voids ?: false
            val mode: RangeMode = options?.mode ?: Lowest
            var at: Location? = options?.at
            var match: ((Node, Path) -> Boolean)? = options?.match
            var select: Boolean? = options?.select


            // An empty list returns before any location handling, so no delete or split happens.
            if (nodes.isEmpty()) {
                return@withoutNormalizing
            }

            val node = nodes[0]

            // Without an explicit location, insert at the selection, the document end or the first slot
            if (at == null) {
                at =
                     if (editor.selection != null) {
                        editor.selection
                    } else if (editor.children.isNotEmpty()) {
                        EditorService.end(editor, Path.emptyPath)
                    } else {
                        Path(intArrayOf(0))
                    }
                // A derived location always selects afterwards, overriding any select option.
                select = true
            }

            // An explicit location with no select option means no selection change.
            if (select == null) {
                select = false
            }

            // A range is unhung first unless hanging is set. A collapsed range becomes its anchor;
            // an expanded one is deleted and its end point is followed through the deletion.
            if (at is Range) {
                val location: Location = if (!hanging) {
                    EditorService.unhangRange(editor, at, voids)
                } else {
                    at
                }
                // The unhung location is assumed to still be a Range.
                val range = location as Range

                if (range.isCollapsed) {
                    at = range.anchor

                } else {
                    // The ref on the end edge is taken before the delete and read after it, so the
                    // point reflects content shifted by the deletion.
                    val end = range.edges().second
                    val pointRef = EditorService.pointRef(editor, end)
                    Transforms.delete(editor, TransformsTextDeleteOptions(at = location))
                    at = pointRef.unref()!!
                }
            }

            // The default match depends on the first node only: a Text matches texts, an inline
            // element matches texts or inline nodes, and anything else matches block elements.
            if (at is Point) {
                if (match == null) {
                    match = if (node is Text) {
                        { n, _ -> n is Text }
                    } else if (editor.isInline(node as Element)) {
                        { n, _ -> n is Text || EditorService.isInline(editor, n) }
                    } else {
                        { n, _ -> n is Element && EditorService.isBlock(editor, n) }
                    }
                }

                val point = at

                // The first matching entry at the point's path is the split target; with none, the
                // insertion is abandoned, though a deletion done above stays applied.
                val pathEntry = EditorService.nodes(
                    editor,
                    EditorNodesOptions(
                        at = point.path,
                        match = match,
                        mode = mode as SelectionMode,
                        voids = voids
                    )
                ).firstOrNull()

                    ?: return@withoutNormalizing

                val (_, path) = pathEntry

                val pathRef = EditorService.pathRef(editor, path)
                // isEnd is measured before the split, because the split changes the tree under the
                // point.
                val isAtEnd = EditorService.isEnd(editor, point, path)
                Transforms.splitNodes(editor, TransformsSplitNodesOptions(at = at, match = match, mode = mode, voids = voids))
                val refPath = pathRef.unref()!!
                // If the point was at the end of the matched node at [1], insertion starts at [2];
                // otherwise it starts at the path the ref reports after the split.
                at = if (isAtEnd) refPath.next() else refPath
            }

            // By here the location must be a Path. For [1,3], the parent is [1] and insertion
            // starts at index 3.
            val parentPath = (at as Path).parent()
            var index = at.last()

            // When voids are excluded and the parent lies in a void node, nothing is inserted.
            if (!voids && EditorService.void_(editor, EditorVoidOptions(at = parentPath)) != null) {
                return@withoutNormalizing
            }

            // Nodes go in list order at consecutive indexes: three nodes at [1,3] land at [1,3],
            // [1,4] and [1,5], while at advances alongside.
            for (node in nodes) {
                val path = parentPath.concat(index)
                index++

                editor.apply(InsertNodeOperation(path, node))
                at = (at as Path).next()

            }

            // Stepping back once leaves at on the last inserted node, [1,5] in that example.
            at = (at as Path).previous()

            // The end point of the last inserted node is selected, except when that point's path
            // is the empty (root) path.
            if (select) {
                val point = EditorService.end(editor, at)
                if (point.path != Path.emptyPath) {
                    Transforms.select(editor, point)
                }
            }

        }
    }

    /**
     * This and the following transforms, except unsetNodes, each pass the options and editor to an
     * action object run inside withoutNormalizing.
     */
    override fun liftNodes(editor: Editor, options: TransformsLiftNodesOptions?) {
        EditorService.withoutNormalizing(editor, LiftNodesAction(options, editor))
    }

    override fun mergeNodes(editor: Editor, options: TransformsMergeNodesOptions?) {
        EditorService.withoutNormalizing(editor, MergeNodesAction(options, editor))
    }

    override fun moveNodes(editor: Editor, options: TransformsMoveNodesOptions) {
        EditorService.withoutNormalizing(editor, MoveNodesAction(options, editor))
    }

    override fun removeNodes(editor: Editor, options: TransformsMergeNodesOptions?) {
        EditorService.withoutNormalizing(editor, RemoveNodesAction(options, editor))
    }

    override fun setNodes(editor: Editor, props: Map<String, String>, options: TransformsSetNodesOptions?) {
        EditorService.withoutNormalizing(editor, SetNodesAction(options, editor, props) )
    }

    override fun splitNodes(editor: Editor, options: TransformsSplitNodesOptions?) {
        EditorService.withoutNormalizing(editor, SplitNodesAction(options, editor))
    }

    /**
     * Each key maps to the string "null" in input order; duplicate keys collapse to one entry, and
     * empty props give an empty map.
     */
    override fun unsetNodes(editor: Editor, props: List<String>, options: TransformsUnsetNodesOptions?) {
        val setNodesOptions: MutableMap<String, String> = LinkedHashMap()
        for (key in props) {
            setNodesOptions[key] = "null"
        }
        // The options are copied field by field; with null options every field is null.
        val setNodesOptions2 = TransformsSetNodesOptions(
            at = options?.at,
            match = options?.match,
            mode = options?.mode,
            split = options?.split,
            voids = options?.voids
        )

        Transforms.setNodes(editor, setNodesOptions, setNodesOptions2)
    }

    override fun unwrapNodes(editor: Editor, options: TransformsUnsetNodesOptions?) {
        EditorService.withoutNormalizing(editor, UnwrapNodesAction(options, editor))
    }

    override fun wrapNodes(editor: Editor, element: Element, options: TransformsUnsetNodesOptions?) {
        EditorService.withoutNormalizing(editor, WrapNodesAction(options,editor, element))
    }
}
