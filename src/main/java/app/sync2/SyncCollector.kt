/*
 * Emits a loading status, takes the first action list observed for ttlMillis and hands it to the
 * uploader. It then fetches remotely, choosing the anonymous or authenticated call by whether
 * AppSettings holds a user id. The local actions are emitted before the response is handled. A
 * success body is saved as sessions and the actions are re-observed, an IntegerBox re-observes
 * them without saving, and an error response is relayed through ErrorEmitter.
 */
package app.sync2

import app.activity.FlowEmitter
import app.article.InteractionApi
import app.common.ResultFactory
import app.config.AppSettings
import app.content.ServiceHolder9
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.ContinuationLambda
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class SyncCollector(
    private val uploader: ContinuationLambda,
    private val ttlMillis: Long,
    private val delayMillis: Long,
    private val store: DataSyncWriter
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val api = InteractionApi.sessionClient

        // Emit the initial status
        collector.emit(ResultFactory.loading(Unit, null, null))

        // Take the current items from the holder's flow
        val actionsFlow = ServiceHolder9.getInstance().observeActions(ttlMillis)
        // first() suspends until the flow emits once and keeps only that list; the same flow
        // object is collected again in the error branch.
        val actions: List<Any?> = actionsFlow.first()

        // Upload them
        uploader.invoke(actions)
        val uploaded = true

        if (!uploaded) {
            actionsFlow.collect(FlowEmitter(collector, 21))
            return
        }

        // Only null counts as logged out; any stored id takes the authenticated fetch.
        val isLoggedIn = AppSettings.getUserId()

        // Fetch from the remote side, the variant depending on the stored id
        val response: ApiResult<*> = if (isLoggedIn == null) {
            api.fetchAnonymous(delayMillis)
        } else {
            api.fetchAuthenticated(delayMillis)
        }

        // Emit the local items before handling the response
        collector.emit(ObjectStringPairFirst(actions, null))

        when (response) {
            is ApiSuccessResponse -> {
                val sessionData = response.body
                store.saveSessions(sessionData)

                // A fresh observeActions flow is collected here instead of actionsFlow, and
                // collect suspends until that flow completes.
                ServiceHolder9.getInstance()
                    .observeActions(ttlMillis)
                    .collect(FlowEmitter(collector, 19))
            }

            is IntegerBox -> {
                ServiceHolder9.getInstance()
                    .observeActions(ttlMillis)
                    .collect(FlowEmitter(collector, 20))
            }

            is ApiErrorResponse -> {
                actionsFlow.collect(ErrorEmitter(collector, response, 5))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
