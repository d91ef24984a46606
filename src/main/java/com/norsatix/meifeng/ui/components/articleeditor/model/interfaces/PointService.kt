/*
 * Maps a point through one operation, or returns null when the point no longer exists. Text edits
 * on its node shift the offset, node operations remap the path through PathService, and affinity
 * settles edits that land exactly on the point.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

import kotlin.math.min

object PointService {

    /**
     * Transform a point by an operation.
     */
    fun transform(
        point: Point?,
        op: Operation,
        affinity: TextDirection? = Forward
    ): Point? {
        if (point == null) {
            return null
        }

        val original = point.path
        var offset = point.offset
        var path = point.path
        val o = point.offset

        when (op) {
            is InsertNodeOperation, is MoveNodeOperation ->
                path = PathService.transform(path, op)!!
            is InsertTextOperation ->
                if (op.path == original && (op.offset < o || op.offset == o && affinity == Forward)) {
                    // Inserting "ab" at offset 2 moves a point at offset 2 to offset 4 only when
                    // the affinity is Forward.
                    offset += op.text.length
                }
            is MergeNodeOperation -> {
                if (op.path == original) {
                    // With position 5, offset 1 becomes 6.
                    offset += op.position
                }
                path = PathService.transform(path, op, affinity)!!
            }
            is RemoveTextOperation -> {
                if (op.path == original && op.offset <= o) {
                    // Removing "abc" at offset 2 moves offset 7 to 4, and moves offsets 2 through
                    // 5 to 2.
                    offset -= min(o - op.offset, op.text.length)
                }
            }
            is RemoveNodeOperation -> {
                if (op.path == original || op.path.isAncestor(original)) {
                    return null
                }
                path = PathService.transform(path, op, affinity)!!
            }
            is SplitNodeOperation -> {
                if (op.path == original) {
                    if (op.position == o && affinity == null) {
                        // With null affinity, a point exactly at the split is dropped.
                        return null
                    } else if (op.position < o || op.position == o && affinity == Forward) {
                        // For a split at 3 with the point at 5, the offset becomes 2 and the path
                        // is remapped with Forward.
                        offset -= op.position
                        path = PathService.transform(path, op, Forward)!!
                    }
                } else {
                    path = PathService.transform(path, op, affinity)!!
                }
            }
        }

        return Point(path, offset)
    }
}
