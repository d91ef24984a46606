/*
 * Emits a loading state, then serves the reward record for requestId from the local store. The
 * first cached value decides, through handler, whether a remote fetch happens. After a fetch, the
 * cached value is emitted paired with null, and the response type picks what follows: re-observing
 * the store, or replaying the cached flow with the error. Any other response type throws
 * IllegalRequestException.
 */
package app.sync2

import app.article.InteractionApi
import app.content.RewardRecordDao
import app.entity.RewardRecord
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner
import app.util2.IllegalRequestException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class StatusFlowCollector(
    private val handler: RecordStaleCheckLambda,
    private val requestId: Long,
    private val delayMillis: Long
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(HashCombiner.loading(null, null, null))
        val records = RewardRecordDao.instance().observeById(requestId)
        // first() suspends until the store emits once and then stops collecting, so records can be
        // collected again further down.
        val cached = records.first()
        // The remote copy is only requested when the check on the cached value passes.
        val request = if (handler(cached)) {
            InteractionApi.record.fetch(delayMillis)
        } else {
            records.collect(RecordFlowEmitter(collector, 2))
            // collect returns only when the flow completes, and this return keeps the fetch path
            // below from running afterwards.
            return
        }
        collector.emit(ObjectStringPairFirst(cached, null))
        when (request) {
            is ApiSuccessResponse -> {
                (request.body as RewardRecord?)?.let {
                    // A null body skips the insert, but the store is still re-observed.
                    RewardRecordDao.instance().insert(it)
                }
                RewardRecordDao.instance().observeById(requestId).collect(RecordFlowEmitter(collector, 0))
            }
            is IntegerBox -> {
                RewardRecordDao.instance().observeById(requestId).collect(RecordFlowEmitter(collector, 1))
            }
            is ApiErrorResponse -> {
                records.collect(FlowSource(collector, request, 18))
            }
            else -> throw IllegalRequestException()
        }
    }
}
