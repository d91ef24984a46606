/*
 * Maps a Point (a path plus a text offset) to where it lands after one editing operation, so
 * stored locations stay valid across edits. Node operations move the path through PathService,
 * text operations shift the offset, and removing the point's node yields null.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

import kotlin.math.min

object PointService {

    fun transform(point: Point?, op: Operation, affinity: TextDirection? = Forward): Point? {
        if (point == null) return null
        var (p, offset) = point

        when (op) {
            is InsertNodeOperation, is MoveNodeOperation -> {
                p = PathService.transform(p, op)!!
            }
            is InsertTextOperation -> {
                // Text inserted before the offset pushes the point right, and text inserted at the
                // same offset does so only with Forward affinity: offset 5 with "ab" inserted at 5
                // and Forward affinity gives 7.
                if (op.path == p && (op.offset < offset
                        || op.offset == offset && affinity == Forward)
                ) {
                    offset += op.text.length
                }
            }
            is MergeNodeOperation -> {
                if (op.path == p) {
                    offset += op.position
                }
                p = PathService.transform(p, op, affinity)!!
            }
            is RemoveTextOperation -> {
                if (op.path == p && op.offset <= offset) {
                    // The shift is clamped so a point inside the removed span lands at its start:
                    // offset 7 with 3 chars removed at 5 gives 5.
                    offset -= min(offset - op.offset, op.text.length)
                }
            }
            is RemoveNodeOperation -> {
                if (op.path == p || op.path.isAncestor(p)) {
                    return null
                } else {
                    p = PathService.transform(p, op, affinity)!!
                }
            }
            is SplitNodeOperation -> {
                if (op.path == p) {
                    // A point exactly at the split with null affinity cannot pick a side, so it is
                    // dropped.
                    if (op.position == offset && affinity == null) {
                        return null
                    } else if (op.position < offset
                        || op.position == offset && affinity == Forward
                    ) {
                        offset -= op.position
                        p = PathService.transform(p, op, Forward)!!
                    }
                } else {
                    p = PathService.transform(p, op, affinity)!!
                }
            }
            else -> {}
        }
        return Point(p, offset)
    }
}
