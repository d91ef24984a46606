/*
 * Subclasses implement handle and may override buildResponse, which returns null by default.
 * maxRetries and secondaryCount default to zero, and toString is fixed to the simple class name,
 * which is empty for anonymous classes.
 */
package app.dispatch2

import app.actions.ActionGroup
import app.crop.NodeApplier
import app.request.RequestArgs
import app.slots.LayoutNode
import app.slots.NodeResult

abstract class RequestHandler(
    val maxRetries: Int = 0,
    val secondaryCount: Int = 0,
) {

    abstract fun handle(
        intent: RequestArgs,
        callback: NodeApplier,
        localSession: LayoutNode,
        broadcaster: ActionGroup,
        routingGraph: DispatchContext
    )

    open fun buildResponse(intent: RequestArgs): NodeResult? = null

    final override fun toString(): String = this::class.simpleName.orEmpty()
}
