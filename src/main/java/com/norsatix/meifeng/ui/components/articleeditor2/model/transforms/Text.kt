/*
 * Three Editor extension functions carry out text-level edits: deleting a location, inserting a
 * node fragment, and inserting plain text. Each one runs its body inside withoutNormalizing,
 * resolves its target from options.at or else the current selection, and returns early when
 * neither exists. insertFragment and insertText clear a non-collapsed range by calling delete
 * first, holding a point ref on the range end so they can continue where that point ends up.
 * delete removes nodes that lie wholly inside the range, trims partial text at both edges with
 * RemoveTextOperation and merges blocks when the range crossed them. The selection is changed only
 * when the caller did not pass options.at.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.*

/**
 * 文字输入删除相关API
 * @param options 删除选项
 */
fun Editor.delete(options: TransformsTextDeleteOptions? = null) {
    withoutNormalizing {
        // Without options this deletes forward by one Character, and void or read-only elements
        // get special handling because voids is false.
        val reverse = options?.reverse ?: false
        val unit: TextUnit = options?.unit ?: Character
        val distance = options?.distance ?: 1
        val voids = options?.voids ?: false

        val target: Location? = options?.at ?: selection
        if (target == null) {
            return@withoutNormalizing
        }

        var at: Location = target
        var hanging = options?.hanging ?: false
        // isCollapsed records that the caller gave a collapsed range, and only then is the Thai
        // recomposition at the end of the function considered.
        var isCollapsed: Boolean = false
        if (at is Range) {
            val range = at as Range
            if (range.isCollapsed()) {
                isCollapsed = true
                at = range.anchor
            }
        }

        // 如果at是Point类型，则会向前或者向后扩展一定范围
        if (at is Point) {
            // 如果当前位置是void，注意执行过后原先的at会改变
            val voidMatch: Pair<Element, Path>? =
                void_(EditorVoidOptions(at, Highest))
            // With voids off, a point inside a void element (checked at Highest) becomes that
            // element's path, so the whole element is removed as a node below.
            if (!voids && voidMatch != null) {
                val _two = voidMatch
                val voidPath = _two.second
                at = voidPath
            } else {
                // The point is widened by distance units in the chosen direction, and at a
                // document edge it falls back to the document start or end. For example, a forward
                // delete at offset 3 with distance 1 gives Range(offset 3, offset 4), assuming the
                // text node is long enough. Setting hanging keeps this computed range from being
                // unhung later.
                var point = at as Point
                val opO = EditorAfterOptions(
                    distance,
                    unit as TextUnitAdjustment,
                )
                var target = if (reverse) {
                    before(point, opO) ?: start(Path.emptyPath)
                } else {
                    after(point, opO) ?: end(Path.emptyPath)
                }
                at = Range(point, target)
                hanging = true
            }
        }

        // Path类型直接删除节点
        if (at is Path) {
            // A Path target removes the whole node and finishes without any text trimming.
            removeNodes(TransformsMergeNodesOptions(at as Path, voids = voids))
            return@withoutNormalizing
        }

        // 如果是range类型，判断当前起点和终点是否重合，重合不做处理
        val range = at as Range
        // This catches a widened range that stayed empty, such as a backward delete at the very
        // start of the document.
        if (range.isCollapsed()) {
            return@withoutNormalizing
        }

        // The range is unhung only when hanging is off and its end is not the document end.
        val location: Location = if (!hanging && range.edges().second != end(Path.emptyPath)) {
            // 不允许hanging的话，处理range的端点没有被完全选中的情况
            unhangRange(range, voids)
        } else {
            at
        }

        // _start always comes before _end. mergeBlocks is true only when both edges share one
        // path, and in that case one text removal on the end side does all the work.
        var (_start, _end) = (location as Range).edges()
        val startBlock =
            above(EditorAboveOptions(at = _start, match = { n, _ -> n is Element && isBlock(n) }, voids = voids))
        val endBlock =
            above(EditorAboveOptions(at = _end, match = { n, _ -> n is Element && isBlock(n) }, voids = voids))
        val isAcrossBlocks =
            startBlock != null && endBlock != null && startBlock.second != endBlock.second
        var mergeBlocks = _start.path == _end.path
        var startVoid: Pair<Element, Path>? = null
        // With voids off, an edge inside a void element, or failing that inside a read-only
        // element, is remembered so its text is not trimmed.
        if (!voids) {
            startVoid = void_(EditorVoidOptions(_start, Highest))
            if (startVoid == null) {
                startVoid = elementReadOnly(EditorElementReadOnlyOptions(_start, Highest))
            }
        }

        var endVoid: Pair<Element, Path>? = null
        if (!voids) {
            endVoid = void_(EditorVoidOptions(_end, Highest))
            if (endVoid == null) {
                endVoid = elementReadOnly(EditorElementReadOnlyOptions(_end, Highest))
            }
        }

        // An edge inside a void or read-only element moves to the neighbouring point, but only if
        // that point is still inside the same block. The refs and text trimming below then use
        // that neighbour.
        if (startVoid != null) {
            val before = before(_start)
            if (before != null && startBlock != null && startBlock.second.isAncestor(before.path)) {
                _start = before
            }
        }

        if (endVoid != null) {
            val after = after(_end)
            if (after != null && endBlock != null && endBlock.second.isAncestor(after.path)) {
                _end = after
            }
        }
        // This collects nodes to remove whole: void or read-only elements when voids is off, and
        // nodes whose path is common with neither edge path. A node whose path equals the last
        // collected path is skipped.
        val matchesSet = arrayListOf<Pair<Node, Path>>()
        var lastPath: Path? = null
        for (pair in nodes(
            EditorNodesOptions(
                at = location,
                voids = voids,
            )
        )) {
            val (node, path) = pair
            if (lastPath != null && (path.compare(lastPath) == 0)) {
                continue
            }
            if ((!voids && node is Element && (isVoid(node) || isElementReadOnly(node))) ||
                (!path.isCommon(_start.path) && !path.isCommon(_end.path))
            ) {
                matchesSet.add(pair)
                lastPath = path
            }
        }

        // Refs are taken before any change, so later removals and merges leave the tracked paths
        // and points up to date.
        val pathRefs: MutableList<PathRef> =
            matchesSet.map { pathRef(it.second) }.toMutableList()
        val startRef = pointRef(_start)
        val endRef = pointRef(_end)

        // 实际删除结果
        var deleteText = ""
        // 起点与终点不在同一文本节点时，先删除起点之后的文字
        if (!mergeBlocks && startVoid == null) {
            val point = startRef.current!!
            val node = leaf(point, null).first
            val text = (node as Text).text
            val offset = _start.offset
            val endOffset = offset
            var targetText = text.substring(endOffset)
            if (targetText.isNotEmpty()) {
                val path = point.path
                apply(RemoveTextOperation(path, endOffset, targetText))
                deleteText = targetText
            }
        }

        // The collected nodes are removed from the last one back to the first.
        pathRefs.reverse()

        // Releasing each ref gives its current path, and any null result is dropped.
        val unrefPathRefs = pathRefs.map { it.unref() }.filterNotNull()

        for (pathRef in unrefPathRefs.filterIsInstance<Path>()) {
            removeNodes(TransformsMergeNodesOptions(pathRef, voids = voids))
        }

        // On the end node, text is removed up to _end.offset, starting from _start.offset when
        // both edges share a path and from 0 otherwise. For example, "hello" with offsets 1 to 4
        // on one path loses "ell". deleteText then holds only this last removed piece.
        if (endVoid == null) {
            val point = endRef.current!!
            val node = leaf(point, null).first
            val text = (node as Text).text
            val path = point.path
            val currentOffset: Int = if (mergeBlocks) {
                _start.offset
            } else {
                0
            }
            var startOffset: Int = currentOffset
            var targetText = text.substring(startOffset, _end.offset)
            if (targetText.isNotEmpty()) {
                apply(RemoveTextOperation(path, startOffset, targetText))
                deleteText = targetText
            }
        }

        // When the range spanned two different blocks and both refs still resolve, the node at the
        // end point is merged into what precedes it.
        if (!mergeBlocks && isAcrossBlocks && endRef.current != null && startRef.current != null) {
            mergeNodes(
                TransformsMergeNodesOptions(
                    endRef.current!!,
                    hanging = true,
                    voids = voids
                )
            )
        }

        // 判断删除方向和单位，特殊处理泰语组字
        if (isCollapsed && reverse && unit == Character && deleteText.length > 1) {
            var isThai = "[\u0E00-\u0E7F]+".toRegex().matches(deleteText)
            if (isThai) {
                var newDeleteText = deleteText.substring(0, (deleteText.length - distance).coerceAtLeast(0))
                insertText(newDeleteText)
            }
        }

        // Both refs are released here. A backward delete prefers the start point and a forward
        // delete prefers the end point, each falling back to the other.
        var newSelection = startRef.unref()
        var newSelection2 = endRef.unref()
        if (reverse) {
            newSelection = newSelection ?: newSelection2
        } else {
            newSelection = newSelection2 ?: newSelection
        }
        if (options?.at == null && newSelection != null) {
            select(newSelection)
        }

    }


}

/**
 * 插入节点片段
 * @param fragment 要插入的节点
 * @param options 插入选项
 */
fun Editor.insertFragment(fragment: Array<Node>, options: TransformsTextInsertFragmentOptions?) {
    withoutNormalizing {

        val hanging = options?.hanging ?: false
        val voids = options?.voids ?: false
        val target: Location? = options?.at ?: selection
        if (target == null) return@withoutNormalizing
        var at = target

        // An empty fragment changes nothing.
        if (fragment.isEmpty()) return@withoutNormalizing

        // A non-collapsed range is deleted first, unless its end lies in a void while voids is
        // off, in which case the call aborts. Insertion then continues at the point the end ref
        // moved to.
        if (at is Range) {
            if (!hanging) {
                at = unhangRange(at)
            }

            val range = at as Range
            if (range.isCollapsed()) {
                at = range.anchor
            } else {
                val (_, end) = range.edges()
                if (!voids && (void_(EditorVoidOptions(end)) != null)) {
                    return@withoutNormalizing
                }
                val endRef = pointRef(end)
                delete(TransformsTextDeleteOptions(at))
                val point = endRef.unref()
                at = point!!
            }
        } else if (at is Path) {
            // A Path target inserts at the start of that node.
            at = start(at as Path)
        }

        if (!voids && void_(EditorVoidOptions(at)) != null) {
            return@withoutNormalizing
        }

        // An insertion point at the end of the highest inline moves to just after it, and one at
        // its start moves to just before it, so the fragment lands beside the inline rather than
        // inside it.
        val inlineElement = above(
            EditorAboveOptions(
                at = at,
                match = { n, _ ->
                    isInline(n)
                },
                mode = Highest,
                voids = voids
            )
        )
        if (inlineElement != null) {
            val (_, inlinePath) = inlineElement
            val point = at as Point
            val location = inlinePath as Location
            if (isEnd(point, location)) {
                val after_point = after(location)
                at = after_point!!
            } else {
                if (isStart(point, location)) {
                    val before_point = before(location)
                    at = before_point!!
                }
            }
        }

        val blockElement = above(
            EditorAboveOptions(
                at = at,
                match = { n, _ -> isBlock(n) },
                voids = voids
            )
        )

        val (_, blockPath) = blockElement!!
        val point = at as Point
        val location = blockPath as Location
        val isBlockStart = isStart(point, location)
        val isBlockEnd = isEnd(point, location)

        // allowInlineFragment is true only when the point is both the start and the end of the
        // block, which means the block is empty. hasStart is false only at the start of a
        // non-empty block, and hasEnd is false at the block end.
        val allowInlineFragment =
            isBlockStart && isBlockEnd

        val hasStart =
            !isBlockStart || isBlockStart && isBlockEnd

        val hasEnd = !isBlockEnd
        // Each ParagraphElement wraps the fragment so that NodeService can find the paths of its
        // first and last leaves and walk its descendants.
        val parentMock = ParagraphElement()
        parentMock.children.addAll(fragment as Array<Descendant>)

        val startPath = NodeService.first(parentMock, Path.emptyPath).second
        val parentMock2 = ParagraphElement()
        parentMock2.children.addAll(fragment as Array<Descendant>)
        val endPath = NodeService.last(parentMock2, Path.emptyPath).second

        val matches = arrayListOf<Pair<Node, Path>>()
        // This predicate rejects the wrapper root. It also rejects non-void, non-inline elements
        // that are ancestors of the first leaf when hasStart is true, or of the last leaf when
        // hasEnd is true, so only their contents are inserted into the existing block. An empty
        // target block accepts every node.
        val fun_no_match: (Pair<Node, Path>) -> Boolean = {
            val (node, path) = it
            var result = true
            if (path.isEmpty()) {
                result = false
            } else if (allowInlineFragment) {
                /// 直接插入所有节点
                result = true
            } else if (hasStart && path.isAncestor(startPath) && node is Element && !(isVoid(node) || isInline(node))) {
                /// 跳过需要与开头合并的块元素
                result = false
            } else if (hasEnd && path.isAncestor(endPath) && node is Element && !(isVoid(node) || isInline(node))) {
                /// 跳过需要与末尾合并的块元素
                result = false
            }
            result
        }
        val parentMock3 = ParagraphElement()
        parentMock3.children.addAll(fragment as Array<Descendant>)
        for (pair_1 in NodeService.nodes(parentMock3, NodeDescendantsOptions(match = fun_no_match))) {
            if (fun_no_match(pair_1)) {
                matches.add(pair_1)
            }
        }

        val startList = arrayListOf<Node>()
        val blockList = arrayListOf<Node>()
        val endList = arrayListOf<Node>()

        var hasBlockDescendant = false
        var isInlineFragment = true
        // Non-inline elements go to blockList. Inline and text nodes go to startList until the
        // first block appears and to endList after it.
        for (pair in matches) {
            val node = pair.first
            if (node is Element && !isInline(node)) {
                hasBlockDescendant = true
                blockList.add(node)
                isInlineFragment = false
                continue
            }

            if (isInlineFragment) {
                startList.add(node)
            } else {
                endList.add(node)
            }
        }

        val inlineMatch = nodes(
            EditorNodesOptions(
                at = at,
                match = { n, _ -> n is Text || isInline(n) },
                mode = Highest,
                voids = voids
            )
        ).first().second
        val point2 = at as Point
        val location2 = inlineMatch as Location
        val isInlineStart = isStart(point2, location2)
        val isInlineEnd = isEnd(point2, location2)
        // These refs mark where later groups go: the sibling after the block or inline when the
        // point is at its end, and otherwise the node itself.
        val blockPathRef = pathRef(
            if (isBlockEnd) blockPath.next() else blockPath
        )
        val inlinePathRef = pathRef(
            if (isInlineEnd) inlineMatch.next() else inlineMatch
        )
        val insertedBlockRef = pathRef(
            blockPath
        )

        // The split happens at the block level (Lowest) when the fragment carries blocks, and
        // otherwise at the highest text or inline node.
        splitNodes(
            TransformsSplitNodesOptions(
                at = at,
                match = { n, _ ->
                    if (hasBlockDescendant) {
                        isBlock(n)
                    } else {
                        n is Text || isInline(n)
                    }
                },
                mode = if (hasBlockDescendant) Lowest else Highest,
                voids = voids
            )
        )

        // After the split, leading inline content goes after inlineMatch, unless the point was at
        // its start without also being at its end.
        val insertPathRef = pathRef(
            if (!isInlineStart || (isInlineStart && isInlineEnd)) {
                inlineMatch.next()
            } else {
                inlineMatch
            }
        )
        insertNodes(
            startList,
            TransformsInsertNodesOptions(
                at = insertPathRef.current!!,
                match = { n, _ ->
                    n is Text || isInline(n)
                },
                mode = Highest,
                voids = voids
            )
        )
        
        // When the target block was empty and blocks are being inserted, that empty block is
        // deleted through the Path branch of delete.
        if (allowInlineFragment && blockList.isNotEmpty()) {
            val at = insertedBlockRef.unref()!!
            delete(TransformsTextDeleteOptions(at = at, voids = voids))
        }

        insertNodes(
            blockList, TransformsInsertNodesOptions(
                at = blockPathRef.current!!,
                match = { n, _ ->
                    isBlock(n)
                },
                mode = Lowest,
                voids = voids
            )
        )

        insertNodes(
            endList, TransformsInsertNodesOptions(
                at = inlinePathRef.current!!,
                match = { n, _ ->
                    n is Text || isInline(n)
                },
                mode = Highest,
                voids = voids
            )
        )

        // Without an explicit at, the cursor goes to the end of the node just before the ref of
        // the last group inserted: endList, then blockList, then startList.
        if (options?.at == null) {
            var path: Path? = null
            if (!endList.isEmpty() && inlinePathRef.current != null) {
                path = inlinePathRef.current!!.previous()
            } else if (!blockList.isEmpty() && blockPathRef.current != null) {
                path = blockPathRef.current!!.previous()
            } else if (insertPathRef.current != null) {
                path = insertPathRef.current!!.previous()
            }
            if (path != null) {
                val end = end(path)
                select(end)
            }
        }
        insertPathRef.unref()
        blockPathRef.unref()
        inlinePathRef.unref()

    }
}

/**
 * 文字输入插入操作
 * @param text 要插入的文字
 * @param options 插入选项
 */
fun Editor.insertText(
    text: String,
    options: TransformsTextInsertTextOptions?
) {

    withoutNormalizing {

        val voids = options?.voids ?: false

        val target: Location? = options?.at ?: selection
        if (target == null) return@withoutNormalizing

        var at: Location = target

        // A Path becomes the range spanning that node, so its current content is deleted and then
        // replaced.
        if (at is Path) {
            at = range(at as Path)
        }

        if (at is Range) {
            // A non-collapsed range aborts when its end is in a void and voids is off. Otherwise
            // the range is deleted, and insertion continues at the tracked end point, where the
            // selection is also collapsed.
            if (at.isCollapsed()) {
                at = at.anchor
            } else {
                val end2: Point = at.end
                if (!voids && (void_(EditorVoidOptions(end2)) != null)) {
                    return@withoutNormalizing
                }
                val ref = pointRef(end2)
                delete(TransformsTextDeleteOptions(at = at, voids = voids))
                val point = ref.unref()!!
                at = point
                setSelection(Range(point, point))
            }
        }

        // A point inside a void element gets no text while voids is off.
        if (!voids && void_(EditorVoidOptions(at)) != null) {
            return@withoutNormalizing
        }
        val point = at as Point
        val path = point.path
        val offset = point.offset
        // An empty string applies no operation.
        if (text.isNotEmpty()) {
            apply(InsertTextOperation(path, offset, text))
        }


    }

}
