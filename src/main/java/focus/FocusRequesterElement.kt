/*
 * Attaches focus requester nodes to a FocusRequester as a modifier element. create builds a node
 * pointing at the requester, equality and hash depend on the requester alone, and update moves an
 * existing node from its old requester's node set into the new one's.
 */
package focus

import node.ModifierNodeElement
import platform.InspectorInfo

internal class FocusRequesterElement(
    val focusRequester: FocusRequester,
) : ModifierNodeElement<FocusRequesterNode>() {
    override fun create(): FocusRequesterNode = FocusRequesterNode().also { it.focusRequester = focusRequester }

    override fun equals(other: Any?): Boolean =
        other is FocusRequesterElement && focusRequester == other.focusRequester

    override fun hashCode(): Int = focusRequester.hashCode()

    override fun inspectableProperties(info: InspectorInfo) {
        info.name = "focusRequester"
        info.properties.set(focusRequester, "focusRequester")
    }

    override fun toString(): String = "FocusRequesterElement(focusRequester=$focusRequester)"

    /**
     * Removal must come first: once the field is reassigned, the old requester could no longer be
     * reached and would keep the node in its set.
     */
    override fun update(node: FocusRequesterNode) {
        with(node) {
            focusRequester.nodes.remove(this)
            focusRequester = this@FocusRequesterElement.focusRequester
            focusRequester.nodes.add(this)
        }
    }
}
