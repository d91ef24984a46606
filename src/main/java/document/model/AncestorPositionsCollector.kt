/*
 * Walks the tree under node depth first and emits each (node, path) pair when the walk first
 * reaches it, starting with node at PathRoot.root. A visited set records nodes that were entered,
 * and parents reached by climbing back, so a parent is neither emitted nor entered again. The
 * options give a from path to head toward, a to bound that ends the walk, a reverse order over
 * children, and a pass test that, when true, keeps a node's children out of the walk while the
 * node itself is still emitted.
 */
package document.model

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Pair<EditNode, Path2>>.collectAncestorPositions(
    options: NodeDescendantsOptions?,
    node: EditNode
) {
    val pass = options?.pass
    val reverse = options?.reverse == true
    val from = options?.from ?: PathRoot.root
    val to = options?.to
    var p: Position = PathRoot.root
    var n: EditNode = node
    val visited: MutableSet<EditNode> = LinkedHashSet<EditNode>()

    if (to != null && (if (reverse) p.isBefore(to) else p.isAfter(to))) {
        return
    }
    if (!visited.contains(n)) {
        emit(
            Pair(
                n, p
            )
        )
    }
    while (true) {
        var descended = false
        if (!visited.contains(n) && n !is Holder
            && (n as Ancestor).children.isNotEmpty()
            && (pass == null || !pass(
                Pair(
                    n, p
                )
            ))
        ) {
            visited.add(n)
            var nextIndex: Int = if (reverse) n.children.size - 1 else 0
            // While the current path is an ancestor of from, the child index is taken from from at
            // this depth, so for from [1, 0] the walk goes from the root straight to [1] and then
            // to [1, 0].
            if (p.isAncestor(from)) {
                val target = from.get(p.length())
                nextIndex = target
            }
            p = p.child(nextIndex)
            n = node(node, p)
            descended = true
        }
        if (descended) {
            // Continue traversal.
        } else if (p.length() == 0) {
            break
        } else if (!reverse) {
            val nextPath: Position = p.next()
            if (hasNode(node, nextPath)) {
                n = node(node, nextPath)
                p = nextPath
                descended = true
            }
        }
        if (descended) {
            // Continue traversal.
        } else if (reverse && p.last() != 0) {
            p = p.previous()
            n = node(node, p)
        } else {
            p = p.parent()
            n = node(node, p)
            visited.add(n)
        }
        if (to != null && (if (reverse) p.isBefore(to) else p.isAfter(to))) {
            break
        }
        if (!visited.contains(n)) {
            emit(
                Pair(
                    n, p
                )
            )
        }
    }
}
