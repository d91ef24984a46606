/*
 * Converts one ObjectStringPair state into a flow and emits all of that flow to the collector. An
 * ObjectStringPairSecond state joins the reward records with two observed lists. An ApiException
 * keeps its message, with a fixed fallback text when the message is null. Any other state gives an
 * ObjectStringPairFirst with two nulls, and both of these cases go through Placeholder.
 */
package app.sync2

import app.entity.Notification
import app.entity.RewardRecord
import app.model.ApiException
import app.model.ObjectStringPair
import app.model.ObjectStringPairFirst
import app.model.ObjectStringPairSecond
import app.ui2.HashCombiner
import app.ui2.Placeholder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

private class MergedFetchCollector(
    private val entries: List<Notification>,
) {
    suspend fun collect(collector: FlowCollector<Any?>, state: ObjectStringPair) {
        val result: Flow<Any?> = when (state) {
            is ObjectStringPairSecond -> {
                val records = state.value ?: emptyList<RewardRecord>()
                // A duplicate id keeps its first position in the index but takes the later record
                // as its value.
                val recordDao = LinkedHashMap<Long, RewardRecord>(records.size)
                for (r: RewardRecord in records) recordDao[r.id] = r

                val buildDao = ResultMapper.getService()
                // distinct() removes ids repeated across records before the list query runs.
                val relatedIds = buildList { for (r: RewardRecord in records) HashCombiner.v(r.relatedIds, this) }.distinct()
                val flow1 = buildDao.flowForList(relatedIds)
                val interactionDao = buildList { for (r: RewardRecord in records) HashCombiner.v(r.targetId, this) }
                val userDao = buildList { for (n: Notification in entries) HashCombiner.v(n.fromId, this) }
                val flow2 = AppServiceHolder.getService().observeFollowers((interactionDao + userDao).distinct())
                // combine waits for a first value from both flows, then re-emits whenever either
                // flow changes.
                combine(flow1, flow2) { related, followers ->
                    ObjectStringPairSecond(Triple(entries, recordDao, related to followers))
                }
            }

            is ApiException -> Placeholder(4, ApiException(state.message ?: "未知错误"))
            else -> Placeholder(4, ObjectStringPairFirst(null, null))
        }
        collector.emitAll(result)
    }
}
