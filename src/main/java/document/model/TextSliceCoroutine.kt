/*
 * Yields Point2 positions that step through the text of a range by a TextUnit, forward or, when
 * reverse is set, backward. Nodes come from iterateNodes over the range. Each element with text
 * children collects its text, clipped to the range, into text. Each text leaf then consumes steps
 * of that text and yields a point where a step ends inside the leaf. A step that runs past a leaf
 * carries the rest of its distance into the next leaf through distance. When voids are not walked,
 * an image element yields only its start point.
 */
package document.model

import app.editor2.BaseEditorImpl
import text.TextUtils

public suspend fun SequenceScope<Point2>.textSlice(options: PositionOptions, editor: BaseEditorImpl) {
    val from = options.at
    val unit = options.unit ?: TextUnit.OFFSET
    // Here to holds the reverse flag, and true means walking from the range's end toward its
    // start.
    val to = if (options.reverse != null) options.reverse else false
    val voids = if (options.voids != null) options.voids else false
    val (start, end) = Range2.edges(EditorUtils.range(editor, from))
    val first = if (to) end else start
    val valueIterator: Iterator<*> = EditorUtils.iterateNodes(
        editor, EditorNodesOptions(at = from, reverse = to, voids = voids, ignoreNonSelectable = false)
    ).iterator()
    // text is the block text not yet stepped over, and distance is the part of the current step
    // not yet applied to a leaf. Both carry over from one leaf to the next.
    var text = ""
    var isNewBlock = false
    var distance = 0
    var leafTextRemaining = 0
    var leafTextOffset = 0
    while (valueIterator.hasNext()) {
        val node = valueIterator.next() as Pair<Node, Path2>
        val current = node.component1()
        val path = node.component2()

        if (current is Element2) {
            if (!voids && current is ImageElement) {
                yield(EditorUtils.getStartPoint(editor, path))
                continue
            }
            // A block holding text gets its whole text, clipped to the range, as the text to walk.
            if (current.children.any { it is BaseText }) {
                // A range edge that lies inside this block is kept, and otherwise the block's own
                // edge bounds its text.
                val blockEnd = if (path.isAncestorOf(end.path)) end else EditorUtils.getEndPoint(editor, path)
                val blockStart = if (path.isAncestorOf(start.path)) start else EditorUtils.getStartPoint(editor, path)
                val blockRange = EditorUtils.range(editor, Range2(blockStart, blockEnd))
                val (rangeStart, rangeEnd) = Range2.edges(blockRange)
                text = ""
                for ((textNode, textPath) in EditorUtils.iterateNodes(
                    editor,
                    EditorNodesOptions(at = blockRange, match = { n: Node, _: Path2 -> n is BaseText }, voids = voids)
                )) {
                    var leafText = (textNode as BaseText).text
                    // The end is cut before the start so that rangeStart.offset still counts from
                    // the leaf's start. For example, "hello" with start 1 and end 4 gives "hell"
                    // and then "ell".
                    if (textPath == rangeEnd.path) {
                        leafText = leafText.substring(0, rangeEnd.offset)
                    }
                    if (textPath == rangeStart.path) {
                        leafText = leafText.substring(rangeStart.offset)
                    }
                    text += leafText
                }
                // This makes the block's first leaf yield its entry point even for units other
                // than OFFSET.
                isNewBlock = true
            }
        }
        if (current is BaseText) {
            val isFirst = path == first.path
            if (isFirst) {
                // For a leaf of length 10 with the first offset at 3, going forward leaves 7 chars
                // ahead, while going in reverse leaves 3.
                leafTextRemaining = if (to) first.offset else current.text.length - first.offset
                leafTextOffset = first.offset
            } else {
                leafTextRemaining = current.text.length
                // In reverse, a later leaf is entered from its far edge, so the offset starts at
                // its length.
                leafTextOffset = if (to) leafTextRemaining else 0
            }
            if (isFirst || isNewBlock || unit == TextUnit.OFFSET) {
                yield(Point2(path, leafTextOffset))
                isNewBlock = false
            }
            while (true) {
                if (distance == 0) {
                    if (text == "") {
                        break
                    }
                    distance = when (unit) {
                        TextUnit.CHARACTER -> minOf(text.length, 1)
                        // With two non-word chars, then two word chars, then a non-word char, the
                        // distance is 4.
                        TextUnit.WORD -> {
                            // Leading non-word characters, then the run of word characters after them.
                            var rest = text
                            var started = false
                            var wordDistance = 0
                            while (rest.length > 0) {
                                val charDistance = minOf(rest.length, 1)
                                val split = TextUtils.splitByDistance(rest, charDistance, to)
                                val char = split.first
                                rest = split.second
                                if (TextUtils.isWordCharacter(char, rest, to)) {
                                    wordDistance += charDistance
                                    started = true
                                } else {
                                    if (started) {
                                        break
                                    }
                                    wordDistance += charDistance
                                }
                            }
                            wordDistance
                        }
                        // LINE and BLOCK consume all the remaining block text in one step.
                        TextUnit.LINE, TextUnit.BLOCK -> text.length
                        else -> 1
                    }
                    // The consumed part is dropped from text, split in the direction given by to.
                    text = TextUtils.splitByDistance(text, distance, to).second
                }
                // Going forward from offset 3 by distance 4 lands at 7.
                leafTextOffset = if (to) leafTextOffset - distance else leafTextOffset + distance
                leafTextRemaining -= distance
                // The step runs past this leaf; carry the rest over to the next one.
                if (leafTextRemaining < 0) {
                    // If 2 chars remained and the step was 5, then remaining becomes -3, so 3 is
                    // carried into the next leaf.
                    distance = -leafTextRemaining
                    break
                }
                distance = 0
                yield(Point2(path, leafTextOffset))
            }
        }
    }
}
