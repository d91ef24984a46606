/*
 * Works out which node paths an editor operation touches. getDirtyPaths switches on the operation
 * type. Text edits and attribute sets mark every level of the operation's path. Inserts also mark
 * each node inside an inserted element. Merges and removals mark ancestors, and splits mark the
 * levels plus the following path. Moves mark the ancestors on both sides after mapping them
 * through PathService.transform. Any other operation type gives an empty list.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.InsertNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.InsertTextOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MergeNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.NodeService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.PathService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RemoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RemoveTextOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SetNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SplitNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text

fun <T, U> arrayFrom(iterable: Iterable<T>, mapfn: (T, Int) -> U): Array<U> {
    TODO()
}

// Get the "dirty" paths for a generic operation.
fun getDirtyPaths(op: Operation): List<Path> {
    // Text edits are checked first; any other type falls through the empty else branch to the
    // second when.
    when (op) {
        is InsertTextOperation -> {
            return op.path.levels()
        }
        is RemoveTextOperation -> {
            return op.path.levels()
        }
        else -> {}
    }


    when (op) {
        is SetNodeOperation -> {
            return op.path.levels()
        }
        is InsertNodeOperation -> {
            val path = op.path;
            val insertOp = op;
            val node = insertOp.node;
            val level = op.path.levels()
            val npath: List<Path>;
            // A text leaf has nothing beneath it, so only the levels of the insert path count. For
            // an element, each entry from NodeService.nodes has the insert path put in front of
            // its own path.
            if (node is Text)
                npath = listOf();
            else
                npath = NodeService.nodes(node).toList().map { (_, p) -> Path((path + p)) }

            // The levels of the insert path come first, then the paths inside the inserted node.
            return level + npath;
        }
        is MergeNodeOperation -> {
            // The merged node's ancestors, plus the path that previous() gives for it.
            val ancestors = op.path.ancestors();
            val previousPath = op.path.previous()
            return ancestors + listOf(previousPath)
        }
        is MoveNodeOperation -> {
            val moveOp = op;
            val oldPath = moveOp.path;
            val newPath = moveOp.newPath
            // A move onto its own path changes nothing, so no path is dirty.
            if (oldPath == newPath)
                return listOf();
            // Both ancestor chains are mapped to where they sit after the move. The !! throws a
            // NullPointerException if transform returns null for any of them.
            val oldAncestors = oldPath.ancestors().map {
                PathService.transform(it, op)!!
            }

            val newAncestors = newPath.ancestors().map {
                PathService.transform(it, op)!!
            }

            // The moved node's final path joins the last transformed new ancestor with the last
            // index of newPath. last() throws NoSuchElementException if newPath has no ancestors.
            return oldAncestors + newAncestors + listOf(newAncestors.last().concat(newPath.last()));
        }
        is RemoveNodeOperation -> {
            val removeOp = op;
            val removePath = removeOp.path;
            // The removed path itself is left out; only its ancestors are returned.
            return removePath.ancestors();
        }
        is SplitNodeOperation -> {
            val splitOp = op;
            val levelPath = splitOp.path.levels();
            val nextPath = splitOp.path.next();
            // The levels of the split path, plus the path that next() gives for it.
            return levelPath + listOf(nextPath);
        }
        else -> {
            return listOf();
        }
    }

}
