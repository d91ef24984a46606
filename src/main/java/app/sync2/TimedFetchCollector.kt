/*
 * Streams stored items since startTime and lets the callback decide from the first snapshot
 * whether a remote manager fetch is needed. When it is, the snapshot is emitted as loading and the
 * fetch uses interval. A success stores users and then managers before a fresh observation is
 * streamed. An error streams local values paired with the error, and an empty response streams a
 * fresh observation without writing.
 */
package app.sync2

import app.article.InteractionApi
import app.content.FactoryHolder7
import app.content.ServiceHolder23
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.ContinuationLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class TimedFetchCollector(
    private val callback: ContinuationLambda,
    private val startTime: Long,
    private val interval: Long,
) {
    suspend fun collectTimed(collector: FlowCollector<*>) = with(collector as FlowCollector<Any?>) {
        emit(Loading(null, null))

        val localFlow = ServiceHolder23.getInstance().observeSince(startTime)
        val localItems = localFlow.first()
        // The callback's answer decides whether a fetch follows
        val timed = callback(localItems)

        if (!timed) {
            emitAll(localFlow.map { LocalData(it) })
            return@with
        }

        emit(Loading(localItems, null))

        val remoteRes = InteractionApi.managerService.fetchManagers(interval)

        when (remoteRes) {
            is ApiSuccessResponse -> {
                // The users listed in the response are stored before the managers are written.
                val userIds = remoteRes.body.map { it.user }
                FactoryHolder7.getInstance().upsertAll(userIds)

                ServiceHolder23.getInstance().write(remoteRes.body.map { it.manager })
            }

            is ApiErrorResponse -> {
                // The error path reuses the first observed flow, while the empty and success paths
                // open a new observeSince with the same startTime.
                emitAll(localFlow.map { Error(remoteRes, it) })
                return@with
            }

            is ApiEmptyResponse -> {
                emitAll(ServiceHolder23.getInstance().observeSince(startTime).map { LocalData(it) })
                return@with
            }
        }

        emitAll(ServiceHolder23.getInstance().observeSince(startTime).map { LocalData(it) })
    }
}
