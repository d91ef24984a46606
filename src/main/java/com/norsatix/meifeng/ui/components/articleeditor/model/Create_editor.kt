/*
 * getDirtyPaths works out which paths need normalizing after each kind of editor operation and
 * returns them as one list. Text edits and attribute changes dirty the levels of the path they
 * touch. Inserted non-text nodes also dirty every path beneath them. Moves pass the ancestors on
 * both sides through the move itself. Merges, removals and splits add a previous sibling, only
 * ancestors, or the next sibling. Operations that match no branch yield an empty list.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.InsertNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.InsertTextOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MergeNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.NodeService
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.PathService
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.RemoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.RemoveTextOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SetNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SplitNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Text

fun <T, U> arrayFrom(iterable: Iterable<T>, mapfn: (T, Int) -> U): Array<U> {
    TODO()
}

/**
 * Get the dirty paths for an operation.
 */
fun getDirtyPaths(op: Operation): List<Path> {
    when (op) {
        is InsertTextOperation -> {
            return op.path.levels()
        }
        is RemoveTextOperation -> {
            return op.path.levels()
        }
        is SetNodeOperation -> {
            return op.path.levels()
        }
        is InsertNodeOperation -> {
            val node = op.node
            val path = op.path
            val levels = path.levels()
            var affectedPaths: List<Path>? = null
            // A text node has no children, so only the levels are dirty. For any other node, each
            // relative path cp that NodeService.nodes yields is joined onto op.path.
            affectedPaths = if (node is Text) {
                listOf<Path>()
            } else {
                NodeService.nodes(node).toList().map { (_, cp) -> Path(path + cp) }
            }
            return levels + affectedPaths
        }
        is MergeNodeOperation -> {
            val path = op.path
            val ancestors = path.ancestors()
            val previousPath = path.previous()
            // The merged node's own path is left out; its ancestors and the path of its previous
            // sibling are returned instead.
            return ancestors + previousPath
        }
        is MoveNodeOperation -> {
            val path = op.path
            val newPath = op.newPath

            // A move onto the same path changes nothing, so nothing is dirty.
            if (path == newPath) {
                return listOf<Path>()
            }

            val oldAncestors = mutableListOf<Path>()
            val newAncestors = mutableListOf<Path>()

            for (p in path.ancestors()) {
                // Each ancestor is transformed by the move, so the result names where that node
                // sits after the move. The `!!` throws if transform returns null.
                val t = PathService.transform(p, op)!!
                oldAncestors.add(t)
            }

            for (p in newPath.ancestors()) {
                val t = PathService.transform(p, op)!!
                newAncestors.add(t)
            }

            // The moved node's new path is the last transformed new ancestor plus newPath's final
            // index. For newPath [2,1], that is transformed [2] followed by 1.
            val newParent = newAncestors.last().concat(newPath.last())

            return oldAncestors + newAncestors + newParent
        }
        is RemoveNodeOperation -> {
            // The removed node no longer exists, so only its ancestors are marked.
            return op.path.ancestors()
        }
        is SplitNodeOperation -> {
            val path = op.path
            val levels = path.levels()
            // The split creates a sibling at the next path, so it is dirty too. For path [0,3],
            // the extra path is [0,4].
            val nextPath = path.next()
            return levels + nextPath
        }
    }
    return listOf<Path>()
}
