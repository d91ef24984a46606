/*
 * Implements the text-level editing transforms: deleting a range or a distance of units from a
 * point, inserting a node fragment, and inserting plain text. Each method takes its target from
 * options.at or else the editor selection, and runs all its edits inside withoutNormalizing so
 * normalization waits until the call's operations are applied. Positions are tracked with point
 * and path refs because every applied operation can shift paths. The insert methods first call
 * Transforms.delete on an expanded range and continue at the ref'd end point, and delete may call
 * Transforms.insertText for its Thai adjustment. Only calls that acted on the selection move it
 * afterwards, except insertText, which collapses it after deleting a range.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Character
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorAboveOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorAfterOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorVoidOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.InsertTextOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.NodeDescendantsOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.NodeService
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.RemoveTextOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.TextUnitAdjustment
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.getEditor

/**
 * Holds no state; every method takes the editor to act on, reaches editor queries through
 * getEditor(), and sends nested edits through Transforms.
 */
object TextTransformsImpl : TextTransforms {
    override fun delete(editor: BaseEditor, options: TransformsTextDeleteOptions?) {
        getEditor().withoutNormalizing(editor) {
            // Defaults are forward, one Character unit, and voids false; with voids false, void
            // and read-only elements are removed whole or skipped rather than edited inside.
            val reverse = options?.reverse ?: false
            val unit = options?.unit ?: Character
            val distance = options?.distance ?: 1
            val voids = options?.voids ?: false

            // With neither an explicit location nor a selection the call does nothing; whether
            // options.at was given also decides at the end whether the selection moves.
            var at = options?.at ?: editor.selection ?: return@withoutNormalizing
            var hanging = options?.hanging ?: false
            var isCollapsed = false

            // 处理折叠选区
            at.let { loc ->
                if (loc is Range && loc.isCollapsed) {
                    // A collapsed range is reduced to its anchor so it takes the point branch
                    // below and is widened by distance units; isCollapsed later gates the Thai
                    // re-insert.
                    at = loc.anchor
                    isCollapsed = true
                }
            }

            // 处理点位置
            if (at is Point) {
                // If the point lies inside a void and voids is false, the target becomes the
                // outermost void's path, so the path branch removes the whole void instead of
                // stepping inside it.
                val furthestVoid = getEditor().void_(editor, EditorVoidOptions(at, Highest))
                if (!voids && furthestVoid != null) {
                    at = furthestVoid.second
                } else {
                    // Otherwise the point is widened into a range distance units back or forward;
                    // at a document edge before/after return null and the range falls back to the
                    // document start or end, so a reverse delete at the very start gives a
                    // collapsed range and the call ends below.
                    val opts = EditorAfterOptions(distance, unit as TextUnitAdjustment)
                    val target = if (reverse) {
                        getEditor().before(editor, at, opts)
                            ?: getEditor().start(editor, Path.emptyPath)
                    } else {
                        getEditor().after(editor, at, opts)
                            ?: getEditor().end(editor, Path.emptyPath)
                    }
                    at = Range(at, target)
                    hanging = true // 跳过 unhang 处理
                }
            }

            // 处理路径删除
            if (at is Path) {
                // A path removes that node and its subtree and ends the call; this branch never
                // updates the selection.
                Transforms.removeNodes(editor, TransformsMergeNodesOptions(at, null, null, null, voids))
                return@withoutNormalizing
            }

            val range = at as Range

            // 处理空选区
            if (range.isCollapsed) return@withoutNormalizing

            // 处理 hanging 范围
            val hangRange = if (!hanging &&
                range.edges().second != getEditor().end(editor, Path.emptyPath)
            ) {
                // Unhanging pulls back an end that reaches into a following block so that block is
                // not merged; it is skipped when the range ends at the document end, since nothing
                // follows.
                getEditor().unhangRange(editor, range, voids)
            } else {
                range
            }
            // 重新获取更新后的边界点
            val (start, end) = (hangRange as Range).edges()

            // Closest block ancestor of each edge; if either is null, isAcrossBlocks stays false
            // and no merge happens.
            val startBlock = getEditor().above(editor,
                EditorAboveOptions(start, { n, _ -> getEditor().isBlock(editor, n) }, null, voids)
            )
            val endBlock = getEditor().above(editor,
                EditorAboveOptions(end, { n, _ -> getEditor().isBlock(editor, n) }, null, voids)
            )

            // True when start and end lie in different block paths.
            // The final merge runs only then.
            val isAcrossBlocks = startBlock != null &&
                    endBlock != null &&
                    startBlock.second != endBlock.second
            // Both edges in one leaf means a single text removal from start offset to end offset.
            val isSingleText = start.path == end.path

            // 检查是否有void元素
            val startVoid = if (voids) null else getEditor().void_(editor, EditorVoidOptions(start, Highest))
            val endVoid = if (voids) null else getEditor().void_(editor, EditorVoidOptions(end, Highest))

            // When the start sits in a void, the point just before it is used so the void falls in
            // the removed middle; it is kept only if it stays inside the start block, else start
            // is used. The end side mirrors this with after.
            var startPoint = startVoid?.let { getEditor().before(editor, start) }
            startPoint = if (startPoint != null && startBlock != null && startBlock.second.isAncestor(startPoint.path)) startPoint else start

            var endPoint = endVoid?.let { getEditor().after(editor, end) }
            endPoint = if (endPoint != null && endBlock != null && endBlock.second.isAncestor(endPoint.path)) endPoint else end

            // 获取所有需要处理的节点位置
            val matches = getEditor()
                .nodes(editor, EditorNodesOptions(hangRange, null, null, null, null, voids))
                .toList()
                .filter { (node, path) ->
                    val invalidVoid = !voids && node is Element &&
                            (getEditor().isVoid(editor, node) || getEditor().isElementReadOnly(editor, node))

                    // A node is kept if it is a void or read-only element that must not be edited
                    // into, or if its path is not common with either edge path; nodes holding an
                    // edge are trimmed by text removal instead of removed.
                    invalidVoid || (!path.isCommon(startPoint.path) && !path.isCommon(endPoint.path))

                }.let { list ->
                    // 与前一个保留的元素比较路径，去掉重复路径
                    list.filterIndexed { index, (_, path) ->
                        index == 0 || path.compare(list[index - 1].second) != 0
                    }
                }.map { (_, nodePath) ->  // 只关心路径
                    // 转为路径引用
                    getEditor().pathRef(editor, nodePath)

                }

            // These refs follow both edges through the removals and merge below; their current
            // values, not startPoint/endPoint, give the live paths.
            val startRef = getEditor().pointRef(editor, startPoint)
            val endRef = getEditor().pointRef(editor, endPoint)

            // 删除起始节点之后的内容
            var removedText = ""
            // Across leaves, the start leaf loses everything from the start offset to its end,
            // e.g. leaf "hello" at offset 2 loses "llo"; skipped when the start was in a void.
            if (!isSingleText && startVoid == null) {
                val startTextEntry = getEditor().leaf(editor, startRef.current!!)
                val startText = startTextEntry.first as Text
                val startPath = startRef.current!!.path
                val offset = startPoint.offset

                removedText = startText.text.substring(offset)
                if (removedText.isNotEmpty()) {
                    editor.apply(
                        RemoveTextOperation(
                            path = startPath,
                            offset = offset,
                            text = removedText
                        )
                    )
                }else{
                    removedText = ""
                }
            }

            // 删除中间节点
            matches.forEach { pathRef ->
                val path = pathRef.unref()!!
                // Each ref is unref'd only at its turn, so earlier removals have already shifted
                // its path correctly.
                Transforms.removeNodes(editor, TransformsMergeNodesOptions(path, null, null, null, voids))

            }

            // 删除结束节点之前的内容
            if (endVoid == null) {
                val endTextEntry = getEditor().leaf(editor, endRef.current!!)
                val endText = endTextEntry.first as Text
                val endPath = endRef.current!!.path
                // In one leaf the cut starts at the start offset, otherwise at 0, and runs to the
                // original end offset, e.g. "hello" with edges 1 and 4 removes "ell"; the path
                // comes from the ref.
                val offset = if (isSingleText) startPoint.offset else 0

                val text = endText.text.substring(offset, endPoint.offset)
                if (text.isNotEmpty()) {
                    editor.apply(
                        RemoveTextOperation(
                            path = endPath,
                            offset = offset,
                            text = text
                        )
                    )
                    // removedText ends up holding the last chunk removed, which is what the Thai
                    // check inspects.
                    removedText = text
                }
            }

            // 合并剩余节点
            if (!isSingleText && isAcrossBlocks &&
                endRef.current != null && startRef.current != null) {
                // Runs only when the edges were in different blocks and both refs survived;
                // merging at the end point's current location joins the two trimmed blocks.
                Transforms.mergeNodes(editor, TransformsMergeNodesOptions(endRef.current!!, null, null, true, voids))
            }

            // 处理Thai语言特殊情况
            if (isCollapsed && reverse && unit == Character) {
                // For a collapsed backward delete by character whose removed text is all Thai
                // characters, the first length minus distance characters are written back at the
                // selection, so only the last distance code units stay deleted; e.g. a removed
                // two-character cluster with distance 1 gets its first character back.
                val thaiRegex = """[\u0E00-\u0E7F]+""".toRegex()
                if (thaiRegex.matches(removedText)) {
                    val newText = removedText.substring(0, (removedText.length - distance).coerceAtLeast(0))
                    Transforms.insertText(editor, newText)
                }
            }

            // 更新选区
            var point = startRef.unref()
            val finalEndPoint = endRef.unref()

            // Backward deletes leave the point at the start edge and forward ones at the end edge,
            // each falling back to the other if its ref was lost.
            if (reverse) {
                point = point ?: finalEndPoint
            } else {
                point = finalEndPoint ?: point
            }

            // The selection moves only when the call acted on the selection rather than an
            // explicit location.
            if (options?.at == null && point != null) {
                Transforms.select(editor, point)
            }
        }
    }

    /**
     * An expanded range is deleted first, the nodes at the point are split, then the fragment's
     * leading inline content, its blocks and its trailing inline content are each inserted at a
     * tracked path. Nothing changes for an empty fragment, a missing target, or a void target when
     * voids is false.
     */
    override fun insertFragment(
        editor: BaseEditor,
        fragment: Array<Node>,
        options: TransformsTextInsertFragmentOptions?
    ) {
        getEditor().withoutNormalizing(editor) {
            val hanging = options?.hanging  ?: false
            val voids = options?.voids ?: false
            var at = options?.at ?: editor.selection ?: return@withoutNormalizing


            if (fragment.isEmpty()) return@withoutNormalizing

            // 处理 Range 类型的 at
            if (at is Range) {
                at = if (!hanging) {
                    getEditor().unhangRange(editor, at)
                } else {
                    at
                }

                if ((at as Range).isCollapsed) {
                    at = (at as Range).anchor
                } else {
                    val endPoint = at.edges().second
                    if (!voids && getEditor().void_(editor, EditorVoidOptions(endPoint)) != null) {
                        return@withoutNormalizing
                    }

                    // The end is tracked by a ref because the delete shifts it; afterwards it
                    // marks where the removed content was.
                    val pathRef = getEditor().pointRef(editor, endPoint)
                    Transforms.delete(editor, TransformsTextDeleteOptions(at))
                    at = pathRef.unref()!!
                }
            } else if (at is Path) {
                // 处理 Path 类型的 at
                at = getEditor().start(editor, at)
            }

            if (!voids) {
                // Checked again at the final point, which a path start or the delete may have
                // placed inside a void.
                val furthestVoid = getEditor().void_(editor, EditorVoidOptions(at))
                if (furthestVoid != null) return@withoutNormalizing
            }

            // 选区位于内联元素的起点或终点时，移到该内联元素外侧
            val inlineElementMatch = getEditor().above((editor), EditorAboveOptions(
                at, { n, _ -> getEditor().isInline((editor), n) },Highest, voids)

            )

            // At an inline element's end the point moves just after it, at its start just before
            // it, so the fragment is not inserted inside the inline; both lookups are asserted
            // non-null.
            if (inlineElementMatch != null) {
                val (_, inlinePath) = inlineElementMatch
                if ((getEditor().isEnd((editor), (at as Point), inlinePath))) {
                     at = getEditor().after((editor), inlinePath)!!
                } else if (getEditor().isStart((editor), (at as Point), inlinePath)) {
                    at = getEditor().before((editor), inlinePath)!!
                }
            }

            // A block above the point is required; the !! throws if there is none.
            val blockMatch = getEditor().above((editor), EditorAboveOptions(
                at, { n, _ -> getEditor().isBlock((editor), n) }, null, voids))!!
            val (_, blockPath) = blockMatch

            val startPoint = at as Point
            val endPoint = at

            val isBlockStart = getEditor().isStart((editor), startPoint, blockPath)
            val isBlockEnd = getEditor().isEnd((editor), endPoint, blockPath)

            // True when the point is both start and end of its block, as in an empty block; then
            // every fragment node matches and the block can be replaced.
            val isSingleFullBlock = isBlockStart && isBlockEnd

            // This reduces to !isBlockStart || isBlockEnd: the fragment's first block is unwrapped
            // into the current block unless the point is at the start of a non-empty block;
            // insertedBlockEnd unwraps the last block unless the point is at the block end.
            val insertedBlockStart = !isBlockStart || isBlockStart && isBlockEnd
            val insertedBlockEnd = !isBlockEnd

            // First and last paths inside the fragment
            val firstNode = NodeService.first(ParagraphElement().apply { children.addAll(fragment as Array<Descendant>) }, Path.emptyPath).second
            val lastNode = NodeService.last(ParagraphElement().apply { children.addAll(fragment as Array<Descendant>) }, Path.emptyPath).second


            // Create the match function
            val matchFun: (Pair<Node, Path>) -> Boolean = { (node, path) ->
                if (path.isEmpty()) {
                    // The wrapper root itself is never inserted.
                    false
                } else if (!isSingleFullBlock) {
                    // Non-void, non-inline elements above the first leaf (when insertedBlockStart)
                    // or the last leaf (when insertedBlockEnd) are not matched, so their children
                    // can be matched in their place; anything else matches.
                    if (insertedBlockStart && path.isAncestor(firstNode) && node is Element
                        && !(editor.isVoid(node)) && !(editor.isInline(node))
                    ) {
                        false // Skip the block containing the first node
                    } else !(insertedBlockEnd
                            && path.isAncestor(lastNode)
                            && node is Element
                            && !editor.isVoid(node)
                            && !editor.isInline(node))
                } else {
                    true
                }
            }

            // Filter nodes using the match function
            val matches = NodeService.nodes(ParagraphElement().apply { children.addAll(fragment as Array<Descendant>) }, NodeDescendantsOptions(match = matchFun)).filter { matchFun(it) }

            // Separate fragments
            val texts = mutableListOf<Node>()
            val blocks = mutableListOf<Node>()
            val inlines = mutableListOf<Node>()
            var hasBlocks = false
            // hasTexts starts true and turns off at the first block; it never resets.
            var hasTexts = true

            // Order decides the bucket: matches before the first non-inline element go to texts,
            // later ones to blocks or inlines, e.g. [text, block, text] gives texts=[text],
            // blocks=[block], inlines=[text].
            matches.forEach { (node, _) ->
                if (node is Element && !(editor.isInline(node))) {
                    hasBlocks = true
                    hasTexts = false
                    blocks.add(node)
                } else if (hasTexts) {
                    texts.add(node)
                } else {
                    inlines.add(node)
                }
            }

            // Get inline matches
            val inlineMatch = getEditor().nodes(
                editor, EditorNodesOptions(
                    at, { n, _ -> n is Text || getEditor().isInline(editor, n) }, Highest, null,
                    null, voids
                )

            ).first()
            // The outermost text or inline node at the point; first() throws if there is none.
            val (_, matchPath) = inlineMatch

            val matchedNodeIsBlockStart = getEditor().isStart(editor, (at as Point), (matchPath))
            val matchedNodeIsBlockEnd = getEditor().isEnd(editor, (at as Point), (matchPath))

            // Create refs for the insertion positions
            val blockPathRef = getEditor().pathRef(editor, if (isBlockEnd) blockPath.next() else blockPath)
            val matchPathRef = getEditor().pathRef(editor, if (matchedNodeIsBlockEnd) matchPath.next() else matchPath)
            // Follows the original block so it can be deleted when a fully covered block is
            // replaced by fragment blocks.
            val insertedBlockRef = getEditor().pathRef(editor, blockPath)

            // With blocks, the split reaches the lowest block so blocks can go between its halves;
            // without, it splits only the outermost text or inline so inline content goes between
            // the pieces.
            Transforms.splitNodes(
                editor, TransformsSplitNodesOptions(
                    at, match  = { n, _ ->
                        if (hasBlocks) getEditor().isBlock(editor, n) else (n is Text || getEditor().isInline(
                            editor,
                            n
                        ))
                    },mode =  if (hasBlocks) Lowest else Highest, null,null, voids

                )
            )
            // Taken after the split: if the point was at the start but not the end of the matched
            // node, insertion goes at its path, before it, otherwise at the next sibling.
            val firstInsertedBlockRef = getEditor().pathRef(editor, if (matchedNodeIsBlockStart && !matchedNodeIsBlockEnd) matchPath else matchPath.next())

            Transforms.insertNodes(
                editor,
                texts,
                TransformsInsertNodesOptions(
                    firstInsertedBlockRef.current!!,
                    match  = { n, _ ->
                        n is Text || getEditor().isInline(editor, n)
                    },
                    Highest,null,null,  voids
                )
            )

            // Only when the point covered its whole block and there are blocks to insert; that
            // block is deleted so the fragment blocks take its place.
            if (isSingleFullBlock && blocks.isNotEmpty()) {
                Transforms.delete(editor,
                    TransformsTextDeleteOptions(
                        insertedBlockRef.unref()!!, null, null, null,null,voids
                    )
                )
            }

            Transforms.insertNodes(
                editor,
                blocks,
                TransformsInsertNodesOptions(
                    blockPathRef.current!!,
                    match =  { n, _ ->
                        getEditor().isBlock(editor, n)
                    },
                    Lowest,null,null,  voids
                )
            )

            // Trailing inline content goes to the position tracked from the matched node.
            Transforms.insertNodes(
                editor,
                inlines,
                TransformsInsertNodesOptions(
                    matchPathRef.current!!,
                    match =  { n, _ ->
                        n is Text || getEditor().isInline(editor, n)
                    },
                    Highest,null,null, voids
                )
            )

            if (options?.at == null) {
                // The cursor goes to the end of the node just before a ref, preferring trailing
                // inlines, then blocks, then the leading-text position, each only if its ref is
                // still live.
                val pathRefs = when {
                    inlines.isNotEmpty() && matchPathRef.current != null -> matchPathRef.current!!.previous()
                    blocks.isNotEmpty() && blockPathRef.current != null -> blockPathRef.current!!.previous()
                    firstInsertedBlockRef.current != null -> firstInsertedBlockRef.current!!.previous()
                    else -> null
                }

                if (pathRefs != null) {
                    val sel = getEditor().end(editor, pathRefs)
                    Transforms.select(editor, sel)
                }
            }

            // Releasing the refs stops the editor from updating them on later operations.
            firstInsertedBlockRef.unref()
            blockPathRef.unref()
            matchPathRef.unref()

        }
    }

    /**
     * A path becomes its full range, so that node's content is replaced; an expanded range is
     * deleted first; then the text is written as one InsertTextOperation at the resulting point.
     */
    override fun insertText(editor: BaseEditor, text: String, options: TransformsTextInsertTextOptions?) {
        getEditor().withoutNormalizing(editor) {
            val voids = options?.voids ?: false
            var at = options?.at ?: editor.selection ?: return@withoutNormalizing

            at = if (at is Path) {
                getEditor().range(editor, at)
            } else {
                at
            }

            if (at is Range) {
                if (at.isCollapsed){
                    at = at.anchor
                }
                else {
                    // Only the end is void-checked before deleting; the end ref then gives where
                    // the text goes, and the selection is collapsed there even when options.at was
                    // given.
                    val endPoint = at.end
                    // 如果不允许编辑void元素，直接返回
                    if (!voids && getEditor().void_(editor, EditorVoidOptions(endPoint)) != null) {
                        return@withoutNormalizing
                    }

                    // 获取点引用（用于后续更新选区）
                    val endRef = getEditor().pointRef(editor, endPoint)

                    // 删除选区内容
                    Transforms.delete(editor, TransformsTextDeleteOptions(at, null, null, null, null, voids))

                    // 获取删除后的新点位置
                    val newPoint = endRef.unref()!!
                    at = newPoint

                    // 更新选区为折叠状态
                    Transforms.setSelection(editor, Range(at, at))

                }
            }

            // 如果不允许编辑void元素，但目标位置在void元素内，直接返回
            if (!voids && getEditor().void_(editor, EditorVoidOptions(at)) != null) {
                return@withoutNormalizing
            }

            val point = at as Point
            val path = point.path
            val offset = point.offset

            // Empty text applies no operation, though any range delete above has already happened.
            if (text.isNotEmpty()) {
                editor.apply(
                    InsertTextOperation(
                        path = path,
                        offset = offset,
                        text = text
                    )
                )
            }

        }
    }
}
