package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

import com.norsatix.meifeng.ui.components.articleeditor.model.utils.splitByCharacterDistance

/**
 * Create a set of points that match a certain set of conditions, so you can easily figure out things
 * like the "start" or "end" of a block.
 *
 * This will return a lazy sequence that computes the points dynamically based on the options passed in.
 */

internal fun EditorInterface.positions(options: EditorPositionsOptions?, editor: BaseEditor): Sequence<Point> = sequence {
    // With no location given and no selection, the sequence is empty.
    val at = options?.at ?: (editor.selection ?: return@sequence)
    val unit = options?.unit ?: Offset
    val reverse = options?.reverse ?: false
    val voids = options?.voids ?: false

    val (startPoint, endPoint) = range(editor, at).edges()
    val first = if (reverse) endPoint else startPoint

    var blockText = ""
    var distance = 0
    var leafTextRemaining = 0
    var leafTextOffset = 0
    var isNewBlock = false

    for ((node, path) in nodes(editor, EditorNodesOptions(at = at, reverse = reverse, voids = voids))) {
        if (node is Element) {
            // Void elements yield a single point unless voids are included
            if (!voids && editor.isVoid(node)) {
                yield(start(editor, path))
                continue
            } else if (editor.isInline(node)) {
                // You don't want to stop at inlines
                continue
            } else if (hasInlines(editor, node)) {
                // The block text is clipped to the range edges when they fall inside this block,
                // so steps start and stop at the requested bounds.
                val e = if (path.isAncestor(endPoint.path)) endPoint else end(editor, path)
                val s = if (path.isAncestor(startPoint.path)) startPoint else start(editor, path)

                blockText = string(editor, Range(s, e), voids)
                isNewBlock = true
            }
        }

        if (node is Text) {
            val isFirst = path == first.path
            if (isFirst) {
                // Going in reverse, the room left in the first leaf is the text before the offset;
                // going forward, it is the text after it.
                leafTextRemaining = if (reverse) first.offset else node.text.length - first.offset
                leafTextOffset = first.offset
            } else {
                leafTextRemaining = node.text.length
                leafTextOffset = if (reverse) leafTextRemaining else 0
            }

            // Special case the first text node, so we always get at least one point
            if (isFirst || isNewBlock || unit == Offset) {
                yield(Point(path, leafTextOffset))
                isNewBlock = false
            }

            // Step through the block text one unit at a time, carrying any overflow to the next leaf
            while (true) {
                if (distance == 0) {
                    if (blockText == "") {
                        break
                    }
                    // A fresh unit is measured only after the previous one has been fully placed.
                    distance = getCharacterDistance(blockText, unit, reverse)
                    blockText = splitByCharacterDistance(blockText, distance, reverse).second
                }

                if (reverse) {
                    leafTextOffset -= distance
                } else {
                    leafTextOffset += distance
                }

                leafTextRemaining -= distance
                // The unit runs past this leaf, so the overflow is carried into the next leaf. For
                // example, a distance of 3 with 1 char remaining leaves 2 for the next leaf.
                if (leafTextRemaining < 0) {
                    distance = -leafTextRemaining
                    break
                }

                distance = 0
                yield(Point(path, leafTextOffset))
            }
        }
    }
}
