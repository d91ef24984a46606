/*
 * Lazily yields editor positions. It resolves the target location, either the given one or the
 * selection, and walks its nodes. For each block with inline content, it emits points spaced by
 * the requested unit and carries any unused step across text node boundaries. A void element
 * yields only its start unless voids are included.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.splitByCharacterDistance

/**
 * Yields the [Point]s inside the location, stepping through the text of
 * each block by the given unit.
 */
private suspend fun SequenceScope<Point>.editorPositions(
    options: EditorPositionsOptions?,
    editor: Editor,
    outer: EditorInterface,
) {
    // With no location and no selection, the sequence ends empty.
    val at: Location = options?.at ?: editor.selection ?: return

    val distance = options?.unit ?: Offset
    val reverse = options?.reverse ?: false
    val voids = options?.voids ?: false

    val range = outer.range(editor, at)
    val (start, end) = range.edges()
    // Walking backwards starts at the range end, so offsets count down.
    val first = if (reverse) end else start

    val nodes = outer.nodes(editor, EditorNodesOptions(
        at, reverse = reverse, voids = voids
    ))

    // Remaining text of the current block and the distance still to move.
    var text = ""
    var emitted = false
    var leftover = 0

    for ((node, path) in nodes) {
        if (node is Element) {
            when {
                !voids && editor.isVoid(node) -> {
                    val point = outer.start(editor, path)
                    yield(point)
                    continue
                }
                editor.isInline(node) -> continue
                outer.hasInlines(editor, node) -> {
                    // The block's text is clipped to the range where the range begins or ends
                    // inside the block.
                    val blockEnd = if (path.isAncestor(end.path)) end else outer.end(editor, path)
                    val blockStart = if (path.isAncestor(start.path)) start else outer.start(editor, path)
                    text = outer.string(editor, Range(blockStart, blockEnd), voids)
                    emitted = true
                }
            }
        }

        if (node is Text) {
            val isFirst = path == first.path
            val length = node.text.length
            var offset: Int
            var available: Int
            if (isFirst) {
                offset = first.offset
                available = if (reverse) offset else length - offset
            } else {
                offset = if (reverse) length else 0
                available = length
            }

            // A point is emitted at the node's start for the first node, right after a new block,
            // or for every node when stepping by offset.
            if (isFirst || emitted || distance == Offset) {
                yield(Point(path, offset))
                emitted = false
            }

            while (true) {
                if (leftover == 0) {
                    if (text == "") break
                    // Takes the next step size from the block text and drops that much from the
                    // text.
                    leftover = calcDistance(text, distance, reverse)
                    text = splitByCharacterDistance(text, leftover, reverse).second
                }
                offset = if (reverse) offset - leftover else offset + leftover
                available -= leftover
                // Carry the rest of the step into the next text node.
                if (available < 0) {
                    leftover = -available
                    break
                }
                leftover = 0
                yield(Point(path, offset))
            }
        }
    }
}
