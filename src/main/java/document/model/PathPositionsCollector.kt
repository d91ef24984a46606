/*
 * Emits each ancestor path of path, in the order ancestors(reverse = false) yields, paired with
 * the node found at it under node.
 */
package document.model

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Pair<EditNode, Path2>>.collectPathPositions(path: Path2, node: EditNode) {
    for (p in path.ancestors(reverse = false)) {
        val n = node(node, p)
        emit(Pair(n, p))
    }
}
