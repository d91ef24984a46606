/*
 * Moves a point (a path plus a character offset) so it still marks the same place after one
 * editing operation. Node operations rewrite the path through PathService, text operations shift
 * the offset, and operation types with no branch leave the point unchanged. A null result means
 * the point's node was removed, or the point sat exactly on a split and no side was chosen.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

object PointService {

    fun transform(point: Point?, op: Operation, affinity: TextDirection? = Forward): Point? =
        point?.let { p ->
            var (path, offset) = p
            when (op) {
                is InsertNodeOperation, is MoveNodeOperation ->
                    path = PathService.transform(p.path, op)!!
                is InsertTextOperation ->
                    if (op.path == p.path && (op.offset < p.offset || (op.offset == p.offset && affinity == Forward)))
                        offset += op.text.length
                is MergeNodeOperation -> {
                    // A point inside the merged node gains op.position, so offset 2 with position
                    // 4 becomes 6.
                    if (op.path == p.path)
                        offset += op.position
                    path = PathService.transform(p.path, op, affinity)!!
                }
                is RemoveTextOperation ->
                    if (op.path == p.path && op.offset <= p.offset)
                        // The shift is capped at the distance to the removal start, so points
                        // inside the removed text land on op.offset: removing "abcd" at 2 moves
                        // offset 4 to 2 and offset 10 to 6.
                        offset -= minOf(p.offset - op.offset, op.text.length)
                is RemoveNodeOperation ->
                    if (op.path == p.path || op.path.isAncestor(p.path))
                        return null
                    else
                        path = PathService.transform(p.path, op, affinity)!!
                is SplitNodeOperation ->
                    if (op.path == p.path) {
                        // A split exactly at the point with no affinity cannot choose a side, so
                        // the point is dropped.
                        if (op.position == p.offset && affinity == null)
                            return null
                        else if (op.position < p.offset || (op.position == p.offset && affinity == Forward)) {
                            offset -= op.position
                            path = PathService.transform(p.path, op, Forward)!!
                        }
                    } else
                        path = PathService.transform(p.path, op, affinity)!!
            }
            Point(path, offset)
        }

}
