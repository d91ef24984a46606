/*
 * Emits each path from startPath.children(false), paired with the node Position.nodeAt finds for
 * it under root, in that order.
 */
package document.model

import document.model.Position

class PathNodeCollector(
    private val startPath: Path2,
    private val root: Node,
) {
    suspend fun collect(emit: (Pair<Node, Path2>) -> Unit) {
        for (childPath in startPath.children(false)) {
            val childNode = Position.nodeAt(root, childPath)

            emit(Pair(childNode, childPath))
        }
    }
}
