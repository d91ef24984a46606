/*
 * Implements text-level editing transforms as Editor extension functions: deleting a span or a
 * unit-measured distance from a point, inserting a fragment of nodes, and inserting a string. Each
 * body runs inside withoutNormalizing and takes its target from options.at, falling back to the
 * editor selection, and returns unchanged when neither exists. Both insert functions first reduce
 * a non-collapsed range to a point by calling delete, tracking the range end with a point ref so
 * it survives the removal. Changes go through RemoveTextOperation/InsertTextOperation and the node
 * transforms, with path and point refs following locations while the tree shifts.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Character
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorAboveOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorAfterOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorElementReadOnlyOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorVoidOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.InsertTextOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.NodeDescendantsOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.NodeService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RemoveTextOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.TextUnit
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.TextUnitAdjustment
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.above
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.after
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.before
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.elementReadOnly
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.end
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.isBlock
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.isEnd
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.isInline
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.isStart
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.leaf
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.nodes
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.pathRef
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.pointRef
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.start
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.unhangRange
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.void_
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.withoutNormalizing
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.insertNodes
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.mergeNodes
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.removeNodes
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.select
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.setSelection
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.splitNodes

/**
 * Defaults are forward direction, one Character, voids skipped and hanging false; a point is
 * widened to a range of distance units before anything is removed.
 */
fun Editor.delete(options: TransformsTextDeleteOptions? = null) = withoutNormalizing(this) {
    val reverse = options?.reverse ?: false
    val unit: TextUnit = options?.unit ?: Character
    val distance = options?.distance ?: 1
    val voids = options?.voids ?: false
    var at: Location = options?.at ?: selection ?: return@withoutNormalizing
    var hanging = options?.hanging ?: false
    var isCollapsed = false // 是否光标模式
    // if the selection is a collapsed range, then change to a point
    if(at is Range && at.isCollapsed){
        isCollapsed = true
        at = at.anchor
    }
    if(at is Point){
        // check if void
        val voidEntry = void_(this, EditorVoidOptions(at, Highest))
        // With voids false, a point inside a void becomes the void's path, so the Path branch
        // below removes the whole void; otherwise a range is built to the target, which falls back
        // to the document start or end when before/after find nothing.
        if(!voids && voidEntry != null){
            at = voidEntry.second
        } else {
            // The cast requires the unit passed in to also be a TextUnitAdjustment.
            val distanceOffset = EditorAfterOptions(distance, unit as TextUnitAdjustment)
            val target = if(reverse){
                before(this, at, distanceOffset) ?: start(this, Path.emptyPath)
            } else {
                after(this, at, distanceOffset) ?: end(this, Path.emptyPath)
            }
            at = Range(at, target)
            // Marked hanging so the exact range built from the point is not unhung below.
            hanging = true
        }
    }

    // if the selection is a single path, remove the node
    if(at is Path){
        // A path removes its whole node and nothing else runs, so the selection is not moved here.
        removeNodes(this, TransformsMergeNodesOptions(at, voids = voids))
        return@withoutNormalizing
    }

    val range = at as Range
    // A range whose edges are equal has nothing to remove.
    if(range.isCollapsed) return@withoutNormalizing

    // adjust location to hang around voids
    val location: Location = if(!hanging && range.edges().second != end(this, Path.emptyPath)){
        unhangRange(this, range, voids)
    } else {
        at
    }

    val (start, end) = (location as Range).edges()
    val startBlock = above(this, EditorAboveOptions(start, { n, _ -> n is Element && isBlock(this, n) }, voids = voids))
    val endBlock = above(this, EditorAboveOptions(end, { n, _ -> n is Element && isBlock(this, n) }, voids = voids))

    // True only when both edges have a block ancestor and those block paths differ; it later
    // decides whether the end block is merged.
    val isAcrossBlocks = startBlock != null && endBlock != null && startBlock.second != endBlock.second
    val isSingleText = start.path == end.path

    // With voids true both values are null, so edges are never nudged; otherwise a void is
    // preferred over a read-only element.
    val startVoid = if(voids) null else
        void_(this, EditorVoidOptions(start, Highest))
            ?: elementReadOnly(this, EditorElementReadOnlyOptions(start, Highest))
    val endVoid = if(voids) null else
        void_(this, EditorVoidOptions(end, Highest))
            ?: elementReadOnly(this, EditorElementReadOnlyOptions(end, Highest))

    // if the start or end points are inside an inline void, nudge them out
    var startPoint = start
    if(startVoid != null){
        val beforePoint = before(this, start)
        // The start moves to the point before it only if that point still lies inside the start
        // block, so the nudge never crosses into another block.
        startPoint = if(beforePoint != null && startBlock != null && startBlock.second.isAncestor(beforePoint.path)){
            beforePoint
        } else {
            start
        }
    }
    var endPoint = end
    if(endVoid != null){
        val afterPoint = after(this, end)
        // Same rule for the end: it moves forward only while the following point stays inside the
        // end block.
        endPoint = if(afterPoint != null && endBlock != null && endBlock.second.isAncestor(afterPoint.path)){
            afterPoint
        } else {
            end
        }
    }

    // Determine which nodes we need to remove when we're done
    val matches = mutableListOf<Pair<Node, Path>>()
    var lastPath: Path? = null
    for(entry in nodes(this, EditorNodesOptions(location, voids = voids))){
        val (n, p) = entry
        // skip a path equal to the last collected one
        if(lastPath != null && p.compare(lastPath) == 0){
            continue
        }

        // voids and read-only elements are removed whole, other nodes only if not common to the start or end point
        if((!voids && n is Element && (isVoid(n) || isElementReadOnly(n)))
            || (!p.isCommon(startPoint.path) && !p.isCommon(endPoint.path))){
            matches.add(entry)
            lastPath = p
        }
    }
    // Paths become refs before any removal so each stays correct as earlier removals shift the
    // tree.
    val pathRefs = matches.map { pathRef(this, it.second) }

    // Point refs follow the nudged edges through the node removals and merge below.
    val startRef = pointRef(this, startPoint)
    val endRef = pointRef(this, endPoint)
    var removedText = ""

    // When the edges are in different text nodes, the start text loses everything from
    // startPoint.offset to its end; for "hello" at offset 2 that is "llo".
    if(!isSingleText && startVoid == null){
        val point = startRef.current!!
        val node = leaf(this, point, null).first as Text
        val offset = startPoint.offset
        val string = node.text.substring(offset)
        removedText = string
        if(string.isNotEmpty()){
            apply(RemoveTextOperation(point.path, offset, string))
        }
    }

    // Refs are resolved in reverse order, and filterIsInstance drops any that no longer resolve to
    // a Path before each removal.
    pathRefs.asReversed().map { it.unref() }.filterIsInstance<Path>().forEach {
        removeNodes(this, TransformsMergeNodesOptions(it, voids = voids))
    }

    if(endVoid == null){
        val point = endRef.current!!
        val node = leaf(this, point, null).first as Text
        // In a single text node the span runs from the start offset to the end offset, so "abcdef"
        // with offsets 1 and 4 loses "bcd"; otherwise the end text loses its first endPoint.offset
        // characters.
        val offset = if(isSingleText) startPoint.offset else 0
        val string = node.text.substring(offset, endPoint.offset)
        if(string.isNotEmpty()){
            removedText = string
            apply(RemoveTextOperation(point.path, offset, string))
        }
    }

    // Merges the block holding the end edge into the one before it, so the two partial blocks
    // become one.
    if(!isSingleText && isAcrossBlocks && endRef.current != null && startRef.current != null){
        mergeNodes(
            this,
            TransformsMergeNodesOptions(endRef.current, voids = voids, hanging = true)
        )
    }

    // a backward character delete that removed several Thai characters puts back all but the last ones
    if(isCollapsed && reverse && unit == Character && removedText.length > 1
        && Regex("[\u0e00-\u0e7f]+").matches(removedText)){
        // Puts back the removed text minus its last distance characters: three Thai characters
        // with distance 1 reinsert the first two; coerceAtLeast keeps the end index from going
        // negative.
        insertText(removedText.substring(0, (removedText.length - distance).coerceAtLeast(0)))
    }

    val startPointAfter = startRef.unref()
    val endPointAfter = endRef.unref()
    // A reverse delete leaves the cursor at the start edge and a forward one at the end edge, each
    // falling back to the other edge if its ref no longer resolves.
    val point = if(reverse) startPointAfter ?: endPointAfter else endPointAfter ?: startPointAfter

    // The selection moves only when the caller gave no explicit location.
    if(options?.at == null && point != null){
        select(this, point)
    }
}


/**
 * Splits the content at the insertion point and places the fragment so leading inline nodes follow
 * the text before the point, block nodes go in as sibling blocks, and trailing inline nodes come
 * before the text after the point.
 */
fun Editor.insertFragment(
    fragment: Array<Node>,
    options: TransformsTextInsertFragmentOptions?
) = withoutNormalizing(this) {
    val hanging = options?.hanging ?: false
    val voids = options?.voids ?: false
    var at: Location = options?.at ?: selection ?: return@withoutNormalizing
    // An empty fragment changes nothing.
    if(fragment.isEmpty()) return@withoutNormalizing

    if(at is Range){
        if(!hanging)
            at = unhangRange(this, at)
        val range = at as Range
        if(range.isCollapsed)
            at = range.anchor
        else {
            val (_, end) = range.edges()
            // With voids false, a range ending in a void is left alone; otherwise it is deleted
            // and insertion continues where its end point moved to.
            if(!voids && void_(this, EditorVoidOptions(end)) != null) return@withoutNormalizing
            val endPointRef = pointRef(this, end)
            delete(TransformsTextDeleteOptions(range))
            at = endPointRef.unref()!!
        }
    } else if(at is Path){
        // A path is reduced to the start point of its node.
        at = start(this, at)
    }

    if(!voids && void_(this, EditorVoidOptions(at)) != null)
        return@withoutNormalizing

    // step out of an inline element when the point is at its edge
    val inlineElementMatch = above(this, EditorAboveOptions(at, { n, _ -> isInline(this, n) }, Highest, voids))
    if(inlineElementMatch != null) {
        val (_, inlineElementPath) = inlineElementMatch
        // A point at the edge of an inline element moves to just outside it, so the fragment lands
        // beside the inline rather than inside it.
        if(isEnd(this, at as Point, inlineElementPath))
            at = after(this, inlineElementPath)!!
        else if(isStart(this, at as Point, inlineElementPath))
            at = before(this, inlineElementPath)!!
    }

    // A block ancestor must exist here or the non-null assertion throws.
    val blockMatch = above(this, EditorAboveOptions(at, { n, _ -> isBlock(this, n) }, voids = voids))!!
    val (_, blockPath) = blockMatch
    val point = at as Point
    val isBlockStart = isStart(this, point, blockPath)
    val isBlockEnd = isEnd(this, point, blockPath)
    val isBlockEmpty = isBlockStart && isBlockEnd
    // In the middle of a block both flags are true, so the fragment's first and last blocks are
    // unwrapped to merge with the split halves; an empty block counts as mergeStart only.
    val mergeStart = !isBlockStart || isBlockStart && isBlockEnd
    val mergeEnd = !isBlockEnd

    // Paths of the first and last leaves of the fragment, wrapped in a paragraph so the fragment's
    // top-level nodes sit at depth one.
    val firstPath = NodeService.first(
        ParagraphElement().apply { children.addAll(fragment as Array<Descendant>) },
        Path.emptyPath
    ).second
    val lastPath = NodeService.last(
        ParagraphElement().apply { children.addAll(fragment as Array<Descendant>) },
        Path.emptyPath
    ).second

    // skips the root and the first/last blocks of the fragment that get merged into the surrounding block
    val matcher = { (node, path): Pair<Node, Path> ->
        when {
            // The wrapper root itself is never collected, while into an empty block every other
            // node is collected unchanged.
            path.isEmpty() -> false
            isBlockEmpty -> true
            mergeStart && path.isAncestor(firstPath) && node is Element && !isVoid(node) && !isInline(node) -> false
            mergeEnd && path.isAncestor(lastPath) && node is Element && !isVoid(node) && !isInline(node) -> false
            else -> true
        }
    }

    val matches = mutableListOf<Pair<Node, Path>>()
    for(entry in NodeService.nodes(
        ParagraphElement().apply { children.addAll(fragment as Array<Descendant>) },
        NodeDescendantsOptions(pass = matcher)
    )) {
        // Only entries the matcher accepts are kept, in iteration order.
        if(matcher(entry)) matches.add(entry)
    }

    // nodes before the first block, the blocks, and the nodes after them
    val starts = mutableListOf<Node>()
    val middles = mutableListOf<Node>()
    val ends = mutableListOf<Node>()
    var starting = true
    var hasBlocks = false
    // For a fragment [text, paragraph, text], starts gets the first text, middles the paragraph
    // and ends the last text; without blocks everything lands in starts.
    for((node, _) in matches) {
        if(node is Element && !isInline(node)) {
            hasBlocks = true
            middles.add(node)
            starting = false
        } else if(starting) {
            starts.add(node)
        } else {
            ends.add(node)
        }
    }

    // Highest text or inline node at the point; first() throws if there is none.
    val inlineMatch = nodes(this, EditorNodesOptions(at, { n, _ -> n is Text || isInline(this, n) }, Highest, voids = voids)).first()
    val (_, inlinePath) = inlineMatch
    val isInlineStart = isStart(this, point, inlinePath)
    val isInlineEnd = isEnd(this, point, inlinePath)

    // Refs are taken before splitting: blocks go after the current block when the point is at its
    // end, trailing inlines after the current inline when at its end.
    val middleRef = pathRef(this, if(isBlockEnd) blockPath.next() else blockPath)
    val endRef = pathRef(this, if(isInlineEnd) inlinePath.next() else inlinePath)
    val blockPathRef = pathRef(this, blockPath)

    // With blocks present the lowest block is split, otherwise the highest text or inline node.
    splitNodes(
        this,
        TransformsSplitNodesOptions(
            at,
            { n, _ -> if(hasBlocks) isBlock(this, n) else n is Text || isInline(this, n) },
            if(hasBlocks) Lowest else Highest,
            voids = voids
        )
    )

    // Leading inlines go after the split inline, except when the point sits at the start of a
    // non-empty inline.
    val startRef = pathRef(this, if(!isInlineStart || isInlineStart && isInlineEnd) inlinePath.next() else inlinePath)

    insertNodes(this, starts, TransformsInsertNodesOptions(startRef.current!!, { n, _ -> n is Text || isInline(this, n) }, Highest, voids = voids))
    if(isBlockEmpty && middles.isNotEmpty())
        // An empty block is deleted before the blocks are inserted in its place.
        delete(TransformsTextDeleteOptions(blockPathRef.unref()!!, voids = voids))
    insertNodes(this, middles, TransformsInsertNodesOptions(middleRef.current!!, { n, _ -> isBlock(this, n) }, Lowest, voids = voids))
    insertNodes(this, ends, TransformsInsertNodesOptions(endRef.current!!, { n, _ -> n is Text || isInline(this, n) }, Highest, voids = voids))

    if(options?.at == null) {
        // The cursor goes to the end of the last inserted node: ends first, then middles, then
        // starts, each taken as the sibling just before its ref's current path.
        val path = if(ends.isNotEmpty() && endRef.current != null)
            endRef.current!!.previous()
        else if(middles.isNotEmpty() && middleRef.current != null)
            middleRef.current!!.previous()
        else if(startRef.current != null)
            startRef.current!!.previous()
        else
            null
        if(path != null)
            select(this, end(this, path))
    }

    startRef.unref()
    middleRef.unref()
    endRef.unref()
}


/**
 * Inserts a string at a point with one InsertTextOperation; a path is first expanded to its full
 * range and a non-collapsed range is deleted first.
 */
fun Editor.insertText(text: String, options: TransformsTextInsertTextOptions?) = withoutNormalizing(this) {
    val voids = options?.voids ?: false
    var at: Location = options?.at ?: selection ?: return@withoutNormalizing

    if(at is Path) at = range(this, at)
    if(at is Range){
        if(at.isCollapsed)
            at = at.anchor
        else {
            val end = at.end
            // With voids false, a range ending inside a void is neither deleted nor written to.
            if(!voids && void_(this, EditorVoidOptions(end)) != null) return@withoutNormalizing
            val endRef = pointRef(this, end)
            delete(TransformsTextDeleteOptions(at, voids = voids))
            at = endRef.unref()!!
            val point = at as Point
            // The selection collapses at the surviving end point even when an explicit location
            // was given.
            setSelection(this, Range(point, point))
        }
    }

    // With voids false, nothing is inserted at a point inside a void.
    if(!voids && void_(this, EditorVoidOptions(at)) != null)
        return@withoutNormalizing

    val (path, offset) = at as Point
    // Empty text inserts nothing, though a range given may already have been deleted.
    if(text.isNotEmpty()) {
        apply(InsertTextOperation(path, offset, text))
    }
}
