/*
 * Transforms the manager view model's permission flow with a UserDataFlow step and caches the
 * result. It then collects it directly into an EventDispatcher bound to the view model instead of
 * going through collectValue.
 */
package app.founder.state

import app.async.EventDispatcher
import app.sync2.UserDataFlow
import flow.FlowKt

/**
 * Coroutine wrapper for observing user permissions
 */
class ObservePermissionsCoroutine(private val viewModel: ManagerViewModel) {
    suspend fun run() {
        val transformed = FlowKt.transformFlow(
            viewModel.permissionFlow,
            UserDataFlow(3, null as kotlin.coroutines.Continuation<Unit>?, 2)
        )
        val cached = FlowKt.cachedIn(transformed)
        cached.collect(EventDispatcher(22, viewModel))
    }
}
