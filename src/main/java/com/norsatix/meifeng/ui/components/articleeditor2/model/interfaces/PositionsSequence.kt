package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

import com.norsatix.meifeng.ui.components.articleeditor2.model.utils.splitByCharacterDistance

internal class PositionsSequence(
    private val options: EditorPositionsOptions?,
    private val editor: Editor,
    private val outer: Editor2Impl
) {

    suspend fun SequenceScope<Point>.positions() {
        // With no location and no selection the sequence is empty.
        val at = options?.at ?: editor.selection ?: return
        val unit = options?.unit ?: TextUnitAdjustment.Offset
        val reverse = options?.reverse ?: false
        val voids = options?.voids ?: false

        val range = outer.range(editor, at)
        val (start, end) = range.edges()
        // Positions are produced from the edge matching the direction of travel.
        val first = if (reverse) end else start

        val iterator = outer.nodes(
            editor,
            EditorNodesOptions(
                at = at,
                reverse = reverse,
                voids = voids
            )
        ).iterator()
        // Set when a new text block starts, so its first leaf yields a point even in non-offset
        // units.
        var hasInlineAtBeginning = false

        // Text of the current block still to be split into units, and the distance of the unit in progress.
        var text = ""
        var n = 0

        while (iterator.hasNext()) {
            val (node, path) = iterator.next()

            if (node is Element) {
                // A void element counts as a single position at its start.
                if (!voids && editor.isVoid(node)) {
                    yield(outer.start(editor, path))
                    continue
                } else if (editor.isInline(node)) {
                    // Inline elements are skipped; their text leaves are visited and measured
                    // against the enclosing block's text.
                    continue
                } else if (outer.hasInlines(editor, node)) {
                    // Take the block's text within the range so unit distances can span its leaves.
                    val e = if (path.isAncestor(end.path)) end else outer.end(editor, path)
                    val s = if (path.isAncestor(start.path)) start else outer.start(editor, path)
                    text = outer.string(editor, Range(anchor = s, focus = e), voids = voids)
                    hasInlineAtBeginning = true
                }

            }
            if (node is Text) {
                val isFirst = path == first.path
                // Characters left in this leaf in the direction of travel.
                val availableWidth =
                    if (isFirst)
                        if (reverse) first.offset else node.text.length - first.offset
                    else node.text.length
                // Reverse travel starts a non-first leaf at its end; forward travel starts at
                // zero.
                var offset = if (isFirst) first.offset else if (reverse) node.text.length else 0
                // Yield the starting point of the first leaf, of a new block, or of every leaf in offset mode.
                if (isFirst || hasInlineAtBeginning || unit == TextUnitAdjustment.Offset) {
                    yield(Point(path, offset = offset))
                    hasInlineAtBeginning = false
                }

                var width = availableWidth

                while (true) {
                    // Take the next unit from the block text once the previous one is used up.
                    if (n == 0) {
                        // Block text exhausted: stop splitting, nothing more is yielded for this
                        // leaf.
                        if (text == "") break
                        n = Editor2Impl.calcDistance(text, unit, reverse)
                        // Drop the consumed unit so the next iteration measures from what remains.
                        text = text.splitByCharacterDistance(n, reverse).second
                    }

                    offset = if (reverse) offset - n else offset + n
                    width -= n

                    // The unit runs past this leaf; carry the rest over to the next one.
                    if (width < 0) {
                        // Example: unit 3 with 1 character left in the leaf gives width -2, so 2
                        // characters are consumed from the next leaf before yielding.
                        n = -width
                        break
                    }

                    // The unit ended inside this leaf, so the next pass takes a fresh unit.
                    n = 0

                    yield(Point(path, offset = offset))
                }
            }
        }
    }
}
