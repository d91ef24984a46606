/*
 * Reads the stored manager map and, when one exists, pushes its values through a chain of flow
 * wrappers into a collector bound to the admin view model. The values list goes into a
 * FlowSuspendLambda together with the service instance. FlowCollectorWrapper wraps that, and
 * CachedFlow pairs it with an error collector before collect runs.
 */
package app.founder.state

import app.config.AppSettings
import app.model.ContinuationLambda
import app.model.ErrorCollectorCoroutine
import app.sync2.AppServiceHolder
import app.sync2.FlowSuspendLambda
import app.sync2.ServiceHolder
import flow.CachedFlow
import flow.FlowCollectorWrapper

/**
 * Coroutine wrapper for managers collection - handles managerMap check
 */
class CollectManagersCoroutine2(private val viewModel: AdminViewModel) {
    suspend fun run() {
        AppServiceHolder.getService()
        val managerMap = AppSettings.readMap()
        // A null map ends run without collecting anything; an empty map still builds the chain and
        // collects with an empty list.
        if (managerMap != null) {
            val values = managerMap.values
            val list = values.toList()
            val service = ServiceHolder.getInstance()
            val transform = ContinuationLambda(2, null as kotlin.coroutines.Continuation<Unit>?)
            val suspendFlow = FlowSuspendLambda(
                transform,
                null as kotlin.coroutines.Continuation<String>?,
                list,
                list,
                service
            )
            val collectorWrapper = FlowCollectorWrapper(suspendFlow)
            val errorCollector = ErrorCollectorCoroutine(3, null as kotlin.coroutines.Continuation<Unit>?, 0)
            val cachedFlow = CachedFlow(collectorWrapper, errorCollector)
            cachedFlow.collect(FeedCacheEntity(viewModel, 1))
        }
    }
}
