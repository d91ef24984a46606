/*
 * Builds a pipeline from the permission view model's source flow: a DelayedFetchLambda transform
 * is applied and the result is cached. The view model then collects it through a function
 * reference bound to itself.
 */
package app.founder.state

import app.comic.follow.DelayedFetchLambda
import flow.FlowKt
import kotlin.jvm.internal.FunctionReference

/**
 * Coroutine wrapper for loading permissions
 */
class LoadPermissionsCoroutine(private val viewModel: PermissionViewModel) {
    suspend fun run() {
        val userDataFlow = viewModel.source
        val transform = DelayedFetchLambda(3, null as kotlin.coroutines.Continuation<Unit>?, 2)
        val flow = FlowKt.transformFlow(userDataFlow, transform)
        val cachedFlow = FlowKt.cachedIn(flow)
        val collector = FunctionReference(19, viewModel)
        viewModel.collectValue(cachedFlow, collector)
    }
}
