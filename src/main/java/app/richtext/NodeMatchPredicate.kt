/*
 * Match predicate for node walks: mode 0 accepts any child of target, and any other mode accepts
 * only target itself by identity. The path is ignored.
 */
package app.richtext

import document.model.Ancestor
import document.model.Node
import document.model.Path2

class NodeMatchPredicate(val target: Ancestor, val mode: Int) : (Node, Path2) -> Boolean {
    override operator fun invoke(n: Node, p: Path2): Boolean = when (mode) {
        0 -> {
            target.children.contains(n)
        }

        else -> {
            n === target
        }
    }
}
