/*
 * Implements the editor's text edits: deleting a point or range, inserting a fragment of nodes,
 * and inserting plain text. `delete` and `insertFragment` run all their steps inside
 * `EditorService.withoutNormalizing`, so the editor sees their intermediate trees as one edit. All
 * three methods turn their target into one form (`Path`, `Point` or `Range`) and then reach the
 * tree either through `editor.apply` with text operations or through other `Transforms` calls.
 * Point and path refs are taken before a change and read after it, so earlier removals, splits and
 * insertions do not leave stale positions. `insertFragment` and `insertText` call `delete` first
 * when their target is an expanded range, and then work from the point that followed the range's
 * end.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Character
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorAboveOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorAfterOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorVoidOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.InsertTextOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.NodeDescendantsOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.NodeService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RangeMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RemoveTextOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.TextUnitAdjustment
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

import kotlin.text.Regex

/**
 * Holds no fields of its own. Each method acts only through the `Editor` it is given and the
 * shared `EditorService`, `NodeService` and `Transforms` helpers.
 */
object TextTransformsImpl : TextTransforms {
    /**
     * Moves every case onto one path: a collapsed range becomes a point, a point becomes a range
     * spanning `distance` units, and a void under the point becomes a path. A path is removed
     * whole. A range loses its partial text at both edges, the nodes wholly inside it are removed,
     * and blocks split by the range are merged.
     */
    override fun delete(editor: Editor, options: TransformsTextDeleteOptions?) {
        EditorService.withoutNormalizing(editor) {
            val reverse = options?.reverse ?: false
            val unit = options?.unit ?: Character
            val distance = options?.distance ?: 1
            val voids = options?.voids ?: false

            // With no explicit `at`, the current selection is used and the editor is reselected at
            // the end. With neither, nothing happens.
            var at = options?.at ?: editor.selection
            var hanging = options?.hanging ?: false

            if (at == null) {
                return@withoutNormalizing
            }

            // Remembered for the character re-insert step near the end, which applies only to
            // collapsed deletes.
            var isCollapsed = false
            if (at is com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range && at.isCollapsed) {
                at = at.anchor
                isCollapsed = true
            }

            // A point inside a void, when voids are not editable, deletes the whole void node by
            // its path instead of stepping through characters.
            if (at is Point) {
                val voidNodeEntry = EditorService.void_(editor, EditorVoidOptions(at = at, mode = Highest))
                if (!voids && voidNodeEntry != null) {
                    at = voidNodeEntry.second
                } else {
                    // Backward deletes run from `distance` units before the point, forward deletes
                    // to `distance` units after it. Example: forward, character unit, distance 2
                    // at offset 3 gives the range 3→5. If no such point exists, the range runs to
                    // the document's start or end.
                    val point = if (reverse) {
                        EditorService.before(editor, at, EditorAfterOptions(distance = distance, unit = unit as TextUnitAdjustment))
                            ?: EditorService.start(editor, Path.emptyPath)
                    } else {
                        EditorService.after(editor, at, EditorAfterOptions(distance = distance, unit = unit as TextUnitAdjustment))
                            ?: EditorService.end(editor, Path.emptyPath)
                    }

                    at = com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range(at, point)
                    // This range was built exactly, so the unhang step below is skipped for it.
                    hanging = true
                }
            }

            if (at is Path) {
                Transforms.removeNodes(
                    editor, TransformsMergeNodesOptions(
                        at = at,
                        voids = voids
                    )
                )
                return@withoutNormalizing
            }

            // By here `at` can only be a range, because a path has already returned. An empty
            // range has nothing to delete.
            if ((at as com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range).isCollapsed) {
                return@withoutNormalizing
            }

            // Unhanging is skipped when the range already ends at the very end of the document,
            // because there is no following block the end could hang into.
            if (!hanging) {
                val endPointEnd = EditorService.end(editor, Path.emptyPath)
                val endPoint = at.edges().second
                if (endPoint != endPointEnd) {
                    val newRange = EditorService.unhangRange(editor, at, voids)
                    at = newRange
                }
            }

            // Start and end are in document order, whatever the anchor and focus directions are.
            val (start, end) = at.edges()

            val startBlock = EditorService.above(
                editor,
                EditorAboveOptions(
                    at = start,
                    match = { n, _ -> EditorService.isBlock(editor, n) },
                    voids = voids,
                )
            )

            val endBlock = EditorService.above(
                editor,
                EditorAboveOptions(
                    at = end,
                    match = { n, _ -> EditorService.isBlock(editor, n) },
                    voids = voids,
                )
            )

            // True only when the two points resolve to different block paths, and in that case
            // the merge below runs.
            val isAcrossBlocks = startBlock != null
                    && endBlock != null
                    && startBlock.second != endBlock.second
            // When both edges sit in the same leaf, one text removal covers the whole deletion and
            // no node removal or merge is needed.
            val isSingleText = start.path == end.path
            val startNonEditable = if (voids) null else EditorService.void_(
                editor,
                EditorVoidOptions(at = start, mode = Highest)
            )
            val endNonEditable = if (voids) null else EditorService.void_(
                editor,
                EditorVoidOptions(at = end, mode = Highest)
            )

            // If the start or end points are inside an inline void, nudge them out.
            var startPoint = start
            var endPoint = end

            // The start moves to the point before the void only when that point is still inside
            // the start block, so the edge never crosses into another block.
            if (startNonEditable != null) {
                val before = EditorService.before(editor, start)
                if (before != null && startBlock != null && startBlock.second.isAncestor(before.path)) {
                    startPoint = before
                }
            }

            if (endNonEditable != null) {
                val after = EditorService.after(editor, end)
                if (after != null && endBlock != null && endBlock.second.isAncestor(after.path)) {
                    endPoint = after
                }
            }

            // Collect the highest nodes that lie completely inside the range.
            val matches = ArrayList<Pair<Node, Path>>()
            var lastPathRef: Path? = null

            // `lastPathRef` keeps the last collected path. Entries whose path compares as 0
            // against it are not collected again.
            for (pair1 in EditorService.nodes(editor, EditorNodesOptions(at = at, voids = voids))) {
                val (node1, path1) = pair1
                val lastPathNonNull = lastPathRef
                if (lastPathNonNull != null && path1.compare(lastPathNonNull) == 0) {
                    continue
                }

                // A node is collected if it is a void or read-only element while voids are off, or
                // if its path is common with neither edge's path. Such a node is removed whole
                // rather than trimmed.
                if ((!voids
                            && node1 is Element
                            && (EditorService.isVoid(editor, node1) || EditorService.isElementReadOnly(
                        editor,
                        node1
                    )))
                    || (!path1.isCommon(startPoint.path) && !path1.isCommon(endPoint.path))
                ) {
                    matches.add(pair1)
                    lastPathRef = path1
                }
            }

            // Refs are taken before any removal, because removing one node shifts the paths of
            // later siblings.
            val pathRefList = matches.map {
                val (_, p) = it
                EditorService.pathRef(editor, p)
            }

            // These edge refs follow the edges through the text removals, node removals and merge
            // below.
            val startRef = EditorService.pointRef(editor, startPoint)
            val endRef = EditorService.pointRef(editor, endPoint)

            var removedText = ""

            // This runs only for a multi-leaf range whose start is not in a void. It cuts the
            // start leaf from `startPoint.offset` to the end of that leaf.
            if (!isSingleText && startNonEditable == null) {
                val point = startRef.current!!
                val path = point.path
                val startNode = EditorService.leaf(editor, point).first as Text
                val offset = startPoint.offset
                // Example: start leaf "hello" at offset 2 removes "llo". An empty tail applies no
                // operation.
                removedText = startNode.text.substring(offset)
                if (removedText.isNotEmpty()) {
                    editor.apply(
                        RemoveTextOperation(
                            path = path,
                            offset = offset,
                            text = removedText
                        )
                    )
                }
            }

            // Each ref gives the collected node's path as it stands now, after earlier removals.
            pathRefList.forEach { pathRef ->
                val path = pathRef.unref()!!
                Transforms.removeNodes(
                    editor,
                    TransformsMergeNodesOptions(at = path, voids = voids)
                )
            }

            // The end leaf is trimmed unless the end is in a void.
            if (endNonEditable == null) {
                val point = endRef.current!!
                val path = point.path
                val endNode = EditorService.leaf(editor, point).first as Text
                // In a single leaf the cut runs between the two offsets, otherwise from 0 to the
                // end offset. Example: leaf "abcdef" with start 1 and end 4 removes "bcd" at
                // offset 1.
                val startOffset = if (isSingleText) startPoint.offset else 0
                val endOffset = endPoint.offset
                val endRemovedText = endNode.text.substring(startOffset, endOffset)
                if (endRemovedText.isNotEmpty()) {
                    editor.apply(
                        RemoveTextOperation(
                            path = path,
                            offset = startOffset,
                            text = endRemovedText,
                        )
                    )
                    // `removedText` now holds the last text actually removed, which the re-insert
                    // check below reads.
                    removedText = endRemovedText
                }
            }

            // When the range crossed blocks, the end block is merged into the start block so the
            // remaining text rejoins.
            if (!isSingleText && isAcrossBlocks) {
                val endRefCurrent = endRef.current
                val startRefCurrent = startRef.current
                if (endRefCurrent != null && startRefCurrent != null) {
                    Transforms.mergeNodes(
                        editor,
                        TransformsMergeNodesOptions(
                            at = endRefCurrent,
                            hanging = true,
                            voids = voids
                        )
                    )
                }
            }

            // This applies only after a collapsed, backward, character delete whose removed text
            // lies entirely in the regex's code-point range.
            if (
                isCollapsed
                && reverse
                && unit == Character
                && Regex("[\\u0E00-\\u0E7F]+").matches(removedText)
            ) {
                // Puts back everything but the last `distance` characters. Example: removed "abc"
                // with distance 1 reinserts "ab". If distance exceeds the length, the empty string
                // is passed and no text is inserted.
                val insertedText = removedText.substring(0, (removedText.length - distance).coerceAtLeast(0))
                Transforms.insertText(editor, insertedText)
            }

            val point = startRef.unref()
            val point2 = endRef.unref()
            // Backward deletes prefer the start edge and forward deletes the end edge, falling
            // back to the other edge if the preferred ref is gone.
            val selectPoint = if (reverse) point ?: point2 else point2 ?: point

            // The selection moves only when the delete targeted the selection rather than an
            // explicit `at`.
            if (options?.at == null && selectPoint != null) {
                Transforms.select(editor, selectPoint)
            }
        }
    }

    /**
     * Reduces the target to a single point, then splits the tree there. Before the split it drops
     * the fragment's outer block wrappers where they meet text, and after it inserts leading
     * inline nodes, then whole blocks, then trailing inline nodes at refs taken before the split.
     */
    override fun insertFragment(
        editor: Editor,
        fragment: Array<Node>,
        options: TransformsTextInsertFragmentOptions?
    ) {
        EditorService.withoutNormalizing(editor) {
            val hanging = options?.hanging ?: false
            val voids = options?.voids ?: false
            var at = options?.at ?: editor.selection ?: return@withoutNormalizing

            if (fragment.isEmpty()) {
                return@withoutNormalizing
            }

            // An expanded range is deleted first unless its end is inside a void, in which case
            // nothing is inserted. Insertion continues at the point that followed the range's end.
            if (at is com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range) {
                if (!hanging) {
                    val newRange = EditorService.unhangRange(editor, at)
                    at = newRange
                }
                if (at.isCollapsed) {
                    at = at.anchor
                } else {
                    val (_, end) = at.edges()
                    if (!voids && EditorService.void_(
                            editor,
                            EditorVoidOptions(at = end)
                        ) != null
                    ) {
                        return@withoutNormalizing
                    }

                    val pointRef = EditorService.pointRef(editor, end)
                    Transforms.delete(editor, TransformsTextDeleteOptions(at = at))
                    at = pointRef.unref()!!
                }
            } else if (at is Path) {
                // A path target inserts at the start of that node.
                at = EditorService.start(editor, at)
            }

            // A target point inside a void, with voids off, cancels the insert.
            if (
                !voids
                && EditorService.void_(
                    editor,
                    EditorVoidOptions(at = at)
                ) != null
            ) {
                return@withoutNormalizing
            }

            val inlineElementEntry = EditorService.above(
                editor,
                EditorAboveOptions(
                    at = at,
                    match = { n, _ -> EditorService.isInline(editor, n) },
                    mode = Highest,
                    voids = voids,
                )
            )

            // The `!!` on `after` and `before` below assume a neighbouring point always exists
            // outside the inline element.
            if (inlineElementEntry != null) {
                val inlinePath = inlineElementEntry.second
                // 点在路径的结尾, 设置点位路径的下一节点.
                // 点在路径的开头, 设置点位路径的前一节点.
                if (EditorService.isEnd(editor, at as Point, inlinePath)) {
                    val point = EditorService.after(editor, inlinePath)
                    at = point!!
                } else if (EditorService.isStart(editor, at, inlinePath)) {
                    val point = EditorService.before(editor, inlinePath)
                    at = point!!
                }
            }

            // The block above the point is required to exist. The `!!` throws otherwise.
            val blockElementEntry = EditorService.above(
                editor,
                EditorAboveOptions(
                    at = at,
                    match = { n, _ -> EditorService.isBlock(editor, n) },
                    voids = voids,
                )
            )!!

            val (_, blockPath) = blockElementEntry
            val isBlockStart = EditorService.isStart(editor, at as Point, blockPath)
            val isBlockEnd = EditorService.isEnd(editor, at, blockPath)
            // The block counts as empty only when the point is both its start and its end.
            val isBlockEmpty = isBlockStart && isBlockEnd
            // True when the point is past the block start, or the block is empty.
            val midBlock = !isBlockStart || isBlockStart && isBlockEnd
            val isBlockInLineEnd = !isBlockEnd // 不在行的结尾.

            // The fragment is wrapped in a temporary paragraph, so its first and last leaf paths,
            // and the matcher below, are relative to one root.
            val block = ParagraphElement().apply {
                children.addAll(fragment as Array<Descendant>)
            }

            val firstBlockPath = NodeService.first(block, Path.emptyPath).second
            val lastBlockPath = NodeService.last(block, Path.emptyPath).second

            // 过滤出来
            val matcher = { entry: Pair<Node, Path> ->
                val (n, p) = entry
                if (p.isEmpty()) {
                    // The wrapper root itself, at the empty path, is never kept.
                    false
                } else if (isBlockEmpty) {
                    true
                } else if (
                    midBlock
                    && p.isAncestor(firstBlockPath)
                    && n is Element
                    && !editor.isVoid(n)
                    && !editor.isInline(n)
                ) {
                    false
                } else if (
                    isBlockInLineEnd
                    && p.isAncestor(lastBlockPath)
                    && n is Element
                    && !editor.isVoid(n)
                    && !editor.isInline(n)
                ) {
                    false
                } else {
                    true
                }
            }
            // The matcher is used both as the traversal's `pass` option and as the filter on what
            // it yields.
            val nodeList = mutableListOf<Pair<Node, Path>>()
            NodeService.nodes(
                block,
                NodeDescendantsOptions(pass = matcher)
            ).forEach { entry ->
                if (matcher(entry)) {
                    nodeList += entry
                }
            }

            val inlineNodes = mutableListOf<Node>()
            val basicBlocks = mutableListOf<Node>()
            val afterBlocks = mutableListOf<Node>()

            var hasBlocks = false

            var lastInlineNodeAppendToInlineNodes = true
            // Inline and text nodes seen before the first block go to `inlineNodes`, blocks go to
            // `basicBlocks`, and inline nodes after any block go to `afterBlocks`. Example: ["a",
            // P, "b"] gives ["a"], [P] and ["b"].
            nodeList.forEach { pair ->
                val (node, _) = pair
                if (
                    node is Element
                    && !editor.isInline(node)
                ) {
                    hasBlocks = true
                    basicBlocks += node
                    lastInlineNodeAppendToInlineNodes = false
                } else if (lastInlineNodeAppendToInlineNodes) {
                    inlineNodes += node
                } else {
                    afterBlocks += node
                }
            }

            // Finds the highest text or inline node at the point. `first()` throws if there is
            // none.
            val inlineMatches = EditorService.nodes(
                editor, EditorNodesOptions(
                    at = at,
                    match = { n, _ ->
                        n is Text || EditorService.isInline(editor, n)
                    },
                    mode = Highest,
                    voids = voids,
                )
            ).first()
            val inlineElementPath = inlineMatches.second

            val isInlineStart = EditorService.isStart(editor, at, inlineElementPath)
            val isInlineEnd = EditorService.isEnd(editor, at, inlineElementPath)

            val baseBlockRef = EditorService.pathRef(
                editor,
                if (isBlockEnd) blockPath.next() else blockPath
            )
            val inlineBlockRef = EditorService.pathRef(
                editor,
                if (isInlineEnd) inlineElementPath.next() else inlineElementPath
            )
            // Tracks the current block so it can be deleted below if it is empty.
            val atRef = EditorService.pathRef(editor, blockPath)

            // With blocks to insert, the split reaches the lowest block to open a gap between
            // blocks. Otherwise only the highest text or inline node is split.
            val splitMode: RangeMode = if (hasBlocks) Lowest else Highest
            Transforms.splitNodes(
                editor,
                TransformsSplitNodesOptions(
                    at = at,
                    match = { n, _ ->
                        if (hasBlocks) {
                            EditorService.isBlock(editor, n)
                        } else {
                            n is Text || EditorService.isInline(editor, n)
                        }
                    },
                    mode = splitMode,
                    voids = voids,
                )
            )

            // Leading inline nodes go after the split inline node, unless the point was at its
            // start and not also at its end.
            val baseRef = EditorService.pathRef(
                editor,
                if (!isInlineStart || isInlineStart && isInlineEnd) {
                    inlineElementPath.next()
                } else {
                    inlineElementPath
                }
            )

            val beforeRef = baseRef
            val beforePath = baseRef.current!!

            // Leading inline nodes are placed at the insertion path computed just above.
            Transforms.insertNodes(
                editor,
                inlineNodes,
                TransformsInsertNodesOptions(
                    at = beforePath,
                    match = { n, _ ->
                        n is Text || EditorService.isInline(editor, n)
                    },
                    mode = Highest,
                    voids = voids,
                )
            )

            // An empty target block is removed before blocks are inserted, so it does not remain
            // as a blank line.
            if (isBlockEmpty && basicBlocks.isNotEmpty()) {
                Transforms.delete(editor, TransformsTextDeleteOptions(at = atRef.unref()!!, voids = voids))
            }

            // 按块插入
            Transforms.insertNodes(
                editor,
                basicBlocks,
                TransformsInsertNodesOptions(
                    at = baseBlockRef.current!!,
                    match = { n, _ ->
                        EditorService.isBlock(editor, n)
                    },
                    mode = Lowest,
                    voids = voids,
                )
            )

            // 按内联插入
            Transforms.insertNodes(
                editor,
                afterBlocks,
                TransformsInsertNodesOptions(
                    at = inlineBlockRef.current!!,
                    match = { n, _ ->
                        n is Text || EditorService.isInline(editor, n)
                    },
                    mode = Highest,
                    voids = voids,
                )
            )

            // The selection is only moved when inserting at the selection.
            if (options?.at == null) {

                // Picks the last node inserted: trailing inlines first, then blocks, then leading
                // inlines. It does this by taking the path before the matching ref's current slot.
                val foldSelect = fun(): Path? {
                    if (afterBlocks.isNotEmpty() && inlineBlockRef.current != null) {
                        return inlineBlockRef.current!!.previous()
                    } else if (basicBlocks.isNotEmpty() && baseBlockRef.current != null) {
                        return baseBlockRef.current!!.previous()
                    } else if (beforeRef.current != null) {
                        return beforeRef.current!!.previous()
                    }
                    return null
                }

                // The caret lands at the end of the last inserted node.
                val foldSelectPath = foldSelect()

                if (foldSelectPath != null) {
                    val end = EditorService.end(editor, foldSelectPath)
                    Transforms.select(editor, end)
                }
            }

            // `beforeRef` is the same object as `baseRef`, so this call releases both.
            baseRef.unref()
            baseBlockRef.unref()
            inlineBlockRef.unref()
        }
    }

    /**
     * Reduces the target to one point, deleting an expanded range first, then applies a single
     * `InsertTextOperation`. Nothing happens when the target is in a void and voids are off.
     */
    override fun insertText(
        editor: Editor,
        text: String,
        options: TransformsTextInsertTextOptions?
    ) {
        val voids = options?.voids ?: false
        // Returns with no change if neither `at` nor a selection exists.
        val targetSelection = (options?.at ?: editor.selection) ?: return

        // A path target becomes the range covering that whole node.
        var target = when (targetSelection) {
            is Path -> EditorService.range(editor, targetSelection)
            else -> targetSelection
        }

        if (target is com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range) {
            // A collapsed range inserts at its anchor.
            if (target.isCollapsed) {
                target = target.anchor
            } else {
                val end = target.end
                // 不在内联结点中..
                if (!voids && EditorService.void_(
                        editor,
                        EditorVoidOptions(at = end)
                    ) != null
                ) {
                    return
                }

                val ref = EditorService.pointRef(editor, end)
                Transforms.delete(
                    editor,
                    TransformsTextDeleteOptions(at = target, voids = voids)
                )
                val collapsedPoint = ref.unref()!!
                target = collapsedPoint
                // After the delete, the selection is collapsed to the point that followed the
                // deleted range, whether or not `at` was given.
                Transforms.setSelection(editor, Range(collapsedPoint, collapsedPoint))
            }
        }

        // 没有在块结点之间中
        if (!voids) {
            // This check runs for every form of target, including a point passed in directly.
            val voidEntry = EditorService.void_(
                editor,
                EditorVoidOptions(at = target)
            )
            if (voidEntry != null) {
                return
            }
        }

        // Every branch above has left `target` as a point, so this cast holds there.
        val point = target as Point
        val path = point.path
        val offset = point.offset
        // Empty text produces no operation.
        if (text.isNotEmpty()) {
            editor.apply(
                InsertTextOperation(
                    path,
                    offset,
                    text,
                )
            )
        }
    }
}
