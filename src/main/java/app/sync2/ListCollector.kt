/*
 * Runs one sync of cash-out entries and streams each stage into a FlowCollector. It emits an
 * initial value, reads the stored entries and gathers their cash-out ids, then sends those ids in
 * one batch request. After the request it emits the list read beforehand. What happens next
 * depends on the result: success rewrites local tables and then re-queries, an empty result only
 * re-queries, and an error replays the pre-request flow. Any other result type throws
 * IllegalRequestException.
 */
package app.sync2

import app.article.InteractionApi
import app.content.CashOutDao
import app.content.CashOutEntry
import app.content.FactoryHolder4
import app.content.FactoryHolder6
import app.content.FactoryHolder7
import app.content.ServiceHolder23
import app.entity.UserAccount
import app.entity.UserCashOut
import app.entity.UserEntity
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner
import app.util2.IllegalRequestException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt

class ListCollector {

    /**
     * Steps run in a fixed order: the first emission comes before any database read, and the
     * second emission comes after the network call but still carries the list read before it.
     */
    suspend fun collectLists(value: Any?, collector: FlowCollector<Any?>) {
        collector.emit(HashCombiner.pairOf(value, null, null))
        val source = CashOutDao.queryCashOuts(ServiceHolder23.getInstance())
        val list = FlowKt.v(source) as List<*>?
        val mapped: List<Any?> = if (list != null) {
            // Capacity matches the entry count, and each entry hands its cash-out id to
            // HashCombiner.addTo together with this list.
            val collected = ArrayList<Any?>(list.size)
            for (entry in list as Iterable<CashOutEntry>) {
                HashCombiner.addTo(entry.cashOut.id, collected)
            }
            collected
        } else {
            // A null read still sends a batch request, with an empty id list.
            emptyList()
        }
        val response = InteractionApi.BATCH.fetchAll(mapped)
        collector.emit(ObjectStringPairFirst(list, null))
        when (response) {
            is ApiSuccessResponse -> {
                // Each triple is read as (UserCashOut, UserEntity, UserAccount), and these element
                // casts are only checked inside the maps below.
                val body = response.body as List<Triple<*, *, *>>
                FactoryHolder7.getInstance().delete(body.map { it.first as UserCashOut })
                FactoryHolder4.getInstance().insertAccounts(body.map { it.third as UserAccount })
                FactoryHolder6.getInstance().upsertUsers(body.map { it.second as UserEntity })
                // The query is run again rather than reusing source, so the collected flow comes
                // after the three writes above.
                val refreshed = CashOutDao.queryCashOuts(ServiceHolder23.getInstance())
                FlowKt.s(collector)
                refreshed.collect(ListCommand(collector, 6))
            }
            is ApiEmptyResponse -> {
                val refreshed = CashOutDao.queryCashOuts(ServiceHolder23.getInstance())
                FlowKt.s(collector)
                refreshed.collect(ListCommand(collector, 7))
            }
            is ApiErrorResponse -> {
                FlowKt.s(collector)
                // The error path collects source, the flow queried before the request, and hands
                // the response to ResultCommand.
                source.collect(ResultCommand(collector, response, 20))
            }
            else -> throw IllegalRequestException()
        }
    }
}
