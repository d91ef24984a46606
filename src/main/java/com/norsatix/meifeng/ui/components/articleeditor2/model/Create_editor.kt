/*
 * Works out which node paths an editor Operation leaves needing attention. getDirtyPaths switches
 * on the operation's concrete type and builds its answer from Path helpers (levels, ancestors,
 * previous, next, concat), NodeService.nodes and PathService.transform. Each result is a plain
 * concatenation of lists, so a path can appear more than once.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.InsertNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.InsertTextOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MergeNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.NodeService
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.PathService
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RemoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RemoveTextOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SetNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SplitNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Text

fun <T, U> arrayFrom(iterable: Iterable<T>, mapfn: (T, Int) -> U): Array<U> {
    throw NotImplementedError()
}


/**
 * Returns an empty list for any operation type not matched below and for a move whose source and
 * target paths are equal. Text insert, text remove and set-node operations return only the levels
 * of their own path.
 */
fun getDirtyPaths(op: Operation): List<Path> {
    when (op) {
        is InsertTextOperation -> return op.path.levels()
        is RemoveTextOperation -> return op.path.levels()
        is SetNodeOperation -> return op.path.levels()
        is InsertNodeOperation -> {
            val node = op.node
            val path = op.path
            val ancestors = path.levels()
            // A Text node adds no descendant paths. Any other node adds one path per entry from
            // NodeService.nodes, formed by appending that entry's relative path to the insert
            // path.
            val descendants = if (node is Text) {
                listOf()
            } else {
                NodeService.nodes(node).toList()
                    .map { (_, p) -> Path(path + p) }
            }
            return ancestors + descendants
        }
        is MergeNodeOperation -> {
            val path = op.path
            val ancestors = path.ancestors()
            val previousPath = path.previous()
            // A merge returns the ancestors of its path plus the path before it.
            return ancestors + previousPath
        }
        is MoveNodeOperation -> {
            val path = op.path
            val newPath = op.newPath
            // A move onto its own path changes nothing, so no paths are returned.
            if (path == newPath) return emptyList()

            val oldAncestors = mutableListOf<Path>()
            val newAncestors = mutableListOf<Path>()

            for (ancestor in path.ancestors()) {
                // Each ancestor is remapped through PathService.transform with this move. A null
                // result makes the !! throw.
                val newAncestor = PathService.transform(ancestor, op)!!
                oldAncestors.add(newAncestor)
            }
            for (ancestor in newPath.ancestors()) {
                val newAncestor = PathService.transform(ancestor, op)!!
                newAncestors.add(newAncestor)
            }

            // newPath must have at least one ancestor, or last() throws. The final transformed
            // ancestor is extended by newPath's last index.
            val newParent = newAncestors.last().concat(newPath.last())
            return oldAncestors + newAncestors + newParent
        }
        is RemoveNodeOperation -> return op.path.ancestors()
        is SplitNodeOperation -> {
            val path = op.path
            val ancestors = path.levels()
            val nextPath = path.next()
            return ancestors + nextPath
        }
        else -> return emptyList()
    }
}
