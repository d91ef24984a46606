/*
 * Walks origin depth first, forward or in reverse, and emits each newly entered node with its
 * path, optionally starting at from and stopping once the path passes to. The visited set marks
 * branches already entered, so when the walk climbs back to a parent it neither emits it again nor
 * descends into it. A predicate that returns true for a branch skips that branch's children. The
 * walk's state lives in these fields, and run does not reset it.
 */
package document.model

import document.model.Position

class TreeTraversal(
    val options: NodeDescendantsOptions?,
    val origin: Node,
) {
    val predicate = options?.predicate

    val reverse = options?.reverse == true

    val from = options?.from ?: Path2.root

    val to = options?.to

    var visited: MutableSet<Node> = mutableSetOf()

    var path: PathRoot = Path2.root

    var node: Node = origin

    suspend fun run(emit: (Pair<Node, PathRoot>) -> Unit) {
        if (to != null && if (reverse) path.isBefore(to) else path.isAfter(to)) {
            return
        }

        if (!visited.contains(node)) {
            emit(Pair(node, path))
        }

        while (true) {
            // Descend only into unvisited branches that have children and are not stopped by the predicate
            val isVisitedOrLeaf = visited.contains(node) || node is BaseText
            val isNodeBranchButContainsNoChildren = !isVisitedOrLeaf && (node as Ancestor).children.isEmpty()
            val doesMeetPredicate = !isVisitedOrLeaf && !isNodeBranchButContainsNoChildren &&
                predicate != null && predicate(Pair(node, path))

            if (isVisitedOrLeaf || isNodeBranchButContainsNoChildren || doesMeetPredicate) {
                if (path.size == 0) {
                    break
                }

                // In reverse the walk never takes a next sibling; it steps to previous siblings
                // until index 0, then climbs.
                val nextPath = if (reverse) null else path.next()

                if (nextPath != null && origin.hasNodeAt(nextPath)) {
                    path = nextPath
                    node = Position.nodeAt(origin, path)
                } else if (reverse && path.last() != 0) {
                    path = path.previous()
                    node = Position.nodeAt(origin, path)
                } else {
                    path = path.parent()
                    node = Position.nodeAt(origin, path)
                    // Marking the parent lets the next pass move past it instead of descending
                    // again.
                    visited.add(node)
                }
            } else {
                visited.add(node)

                val i = if (reverse) (node as Ancestor).children.size - 1 else 0

                // While the path is still an ancestor of from, the walk follows from's own index.
                // Example: for from [1,2] it goes from root to [1], then to [1,2].
                if (path.isAncestorOf(from)) {
                    val j = path.size
                    val n = (from as PathRoot)[j]

                    path = path.append(n)
                } else {
                    path = path.append(i)
                }

                node = Position.nodeAt(origin, path)
            }

            if (to != null && if (reverse) path.isBefore(to) else path.isAfter(to)) {
                return
            }

            // Parents reached by climbing were just marked visited, so only newly entered nodes
            // are emitted.
            if (!visited.contains(node)) {
                emit(Pair(node, path))
            }
        }
    }
}
