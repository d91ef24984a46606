/*
 * Runs one step of a focus search while content beyond the visible bounds is laid out. Each call
 * first returns true if focusOwner is no longer the host's active node. Kind 0 searches owner's
 * children from a starting node, any other kind searches within a rectangle; both return null to
 * ask for more content while nothing is found and more remains.
 */
package focus

import geometry.Rect
import kotlin.jvm.internal.Lambda
import layout.BeyondBoundsScope
import node.requireOwner
import platform.HostView
import runtime.FocusFoundHandler

internal class FocusSearchLambda(
    private val focusOwner: Player,
    private val owner: Player,
    private val focusDirection: Any?,
    private val direction: Int,
    private val onFound: FocusFoundHandler,
    private val kind: Int,
) : Lambda<Boolean?>(1), (BeyondBoundsScope) -> Boolean? {
    override fun invoke(scope: BeyondBoundsScope): Boolean? {
        when (kind) {
            0 -> {
                val activeNode = ((requireOwner(owner) as HostView).focusOwner as FocusOwnerImpl).activeNode
                // Focus moved elsewhere meanwhile: stop searching.
                if (focusOwner !== activeNode) {
                    return true
                }
                // Here focusDirection must be a Player; any other type throws ClassCastException.
                val found = searchChildren(owner, focusDirection as Player, direction, onFound)
                // Not found yet but more content can be laid out: keep searching.
                return if (!found && scope.hasMoreContent) null else found
            }
            else -> {
                val activeNode = ((requireOwner(owner) as HostView).focusOwner as FocusOwnerImpl).activeNode
                if (focusOwner !== activeNode) {
                    return true
                }
                // Here focusDirection must be a Rect, cast unchecked like the Player in the other
                // branch.
                val found = searchChildrenInRect(direction, onFound, owner, focusDirection as Rect)
                return if (!found && scope.hasMoreContent) null else found
            }
        }
    }
}
