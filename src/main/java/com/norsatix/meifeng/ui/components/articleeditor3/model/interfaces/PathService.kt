/*
 * Rewrites a path so that it still points at the same node after one tree operation, and returns
 * null when that node is gone. transform copies the input and edits the copy's array at the depth
 * of the operation's path. Paths that come after the change shift by one, and for merges and
 * splits the index one level lower also shifts by the operation's position.
 * operationCanTransformPath names the handled operations by their type strings.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object  PathService {
  /**
   * Any other type string gives false.
   */
  fun operationCanTransformPath(operation: Operation):Boolean {
    return if (
      operation.type == "insert_node" ||
      operation.type == "move_node" ||
      operation.type == "remove_node" ||
      operation.type == "merge_node" ||
      operation.type == "split_node"
    ) true else false

  }
  /**
   * Affinity matters only when a split hits this exact path: Forward follows the new right node,
   * Backward stays, and null drops the path.
   */
  fun transform(path: Path?, operation: Operation, affinity: TextDirection?= Forward): Path? {
    if (path == null) return null
    // The copy keeps the caller's path unchanged; copy is the copy's backing array.
    val p = Path(path.path)
    val copy = p._path
    // The root comes back unchanged for every operation.
    if (path.isEmpty()) return p

    when (operation) {
      is InsertNodeOperation -> {
        val p2 = operation.path
        if (p2 == p ||
          p2.endsBefore(p) ||
          p2.isAncestor(p)) {
          // Inserting at [0,1] moves [0,1], [0,3] and [0,1,4] one step right at depth 2, so
          // [0,1,4] becomes [0,2,4].
          copy[p2.size - 1] += 1
        }
      }
      is RemoveNodeOperation -> {
        val p2 = operation.path
        // A removed node takes its descendants with it.
        if (p2 == p || p2.isAncestor(p)) return null
        else if (p2.endsBefore(p)) {
          copy[p2.size-1] -= 1
        }
      }
      is MergeNodeOperation -> {
        val p2 = operation.path
        val pos = operation.position
        // Merging [0,2] into its previous sibling: [0,2] becomes [0,1], and a later sibling [0,5]
        // becomes [0,4].
        if (p2 == p || p2.endsBefore(p)) copy[p2.size-1] -= 1
        else if (p2.isAncestor(p)) {
          copy[p2.size-1] -= 1
          // Child indexes shift by the position, so with position 3, [0,2,1] becomes [0,1,4].
          copy[p2.size] += pos
        }
      }
      is SplitNodeOperation -> {
        val p2 = operation.path
        val pos = operation.position
        when {
          p2 == p -> {
            when (affinity) {
              Forward -> copy[p.size - 1] += 1
              Backward -> {
              }
              else -> return null
            }
          }
          p2.endsBefore(p) -> copy[p2.size-1]+=1
          // Only children at or after the split position move into the new node, renumbered from
          // zero: splitting [0] at 2 turns [0,3] into [1,1].
          p2.isAncestor(p) && path[p2.size] >= pos -> {
            copy[p2.size-1]+=1
            copy[p2.size]-=pos
          }
        }
      }
      is MoveNodeOperation -> {
        val p2 = operation.path
        val onPath = operation.newPath

        when {
          p2 == onPath -> {
            return Path(copy.asList())
          }
          p2.isAncestor(p) || p2 == p -> {
            val o = Path(onPath.path)
            val oCopy = o._path
            // A target under a later sibling of the moved node drops by one once the node is
            // removed: moving [0,1] to [0,3,0] lands at [0,2,0].
            if (p2.size < onPath.size && p2.endsBefore(onPath)) {
              oCopy[p2.size - 1] -= 1
            }
            // The moved node and its descendants keep their relative tail under the adjusted
            // target.
            return Path(o.path + p.path.subList(p2.size, p.size))
          }
          // Moving among siblings onto p, or onto an ancestor of p, shifts p one step toward where
          // the node came from.
          p2.isSibling(onPath) && (onPath.isAncestor(p) || onPath == p) -> {
            if (p2.endsBefore(p)) {
              copy[p2.size-1]-=1
            } else {
              copy[p2.size-1]+=1
            }

          }
          // A target at or before p pushes p right, after removing a source that also ends before
          // p pulls it back.
          onPath.endsBefore(p) || onPath == p || onPath.isAncestor(p) ->{
            if (p2.endsBefore(p)) {
              copy[p2.size-1]-=1
            }
            copy[onPath.size-1]+=1
          }
          // Only the source precedes p, so removing it pulls p left.
          p2.endsBefore(p) -> {
            if (onPath == p) {
              copy[onPath.size-1]+=1
            }
            copy[p2.size-1]-=1
          }
        }
      }
      else -> {}
    }
    return Path(copy.asList())
  }
}
