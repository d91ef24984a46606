/*
 * Applies a DelayedFetchLambda transform to the manager view model's permission flow and caches
 * the result. It then hands the cached flow to the view model's collectValue with a
 * PermissionCollector.
 */
package app.founder.state

import app.comic.follow.DelayedFetchLambda
import flow.FlowKt

/**
 * Coroutine wrapper for observing user state
 */
class ObserveStateCoroutine(private val viewModel: ManagerViewModel) {
    suspend fun run() {
        val sourceFlow = viewModel.permissionFlow
        val transform = DelayedFetchLambda(3, null as kotlin.coroutines.Continuation<Unit>?, 3)
        val flow = FlowKt.transformFlow(sourceFlow, transform)
        val cachedFlow = FlowKt.cachedIn(flow)
        val collector = PermissionCollector(viewModel, 0)
        viewModel.collectValue(cachedFlow, collector)
    }
}
