/*
 * Emits a starting pair, reads the first locally stored relations list for `timestamp`, and asks
 * SyncDueCheck whether to sync. When the check says no, it forwards the local flow with tag 13.
 * Otherwise it emits the local list and calls the relation API. A success saves the users, runs
 * the per-user sync-time key, and re-observes (tag 11). An error re-observes (tag 12), and a
 * failure collects the original flow through FailureFlowCollector.
 */
package app.sync2

import app.content.FactoryHolder8
import app.util2.GeneralUtils
import app.model.ApiErrorResponse
import app.model.ApiFailureResponse
import app.model.ApiSuccessResponse
import app.model.ObjectStringPairFirst
import kotlinx.coroutines.flow.FlowCollector

class FanPageFlowCollector(
    private val filter: SyncDueCheck,
    private val timestamp: Long,
    private val store: FanStore,
    private val userId: Long
) {
    suspend fun collect(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(HashCombiner.createPair(value, null as Any?, null as Any?))
        val flow = Pb.z_2.n(FactoryHolder8.getInstance().observeRelations(timestamp))
        val first = Pb.z_2.v(flow)
        // A null or empty list always passes the check, so with no local data the API is always
        // called.
        if (!filter.invoke(first as Collection<Any?>?)) {
            Pb.z_2.s(collector)
            flow.collect(ForwardingFlowCollector(collector, 13))
            return
        }
        val result = ArticleRepository.relationApi.fetchRelations()
        collector.emit(ObjectStringPairFirst(first, null))
        when (result) {
            is ApiSuccessResponse -> {
                val list = result.body as List<Any?>
                ServiceHolder.getInstance().saveUsers(list)
            }
            is ApiErrorResponse -> {
                val retry = Pb.z_2.n(FactoryHolder8.getInstance().observeRelations(timestamp))
                Pb.z_2.s(collector)
                retry.collect(ForwardingFlowCollector(collector, 12))
                return
            }
            is ApiFailureResponse -> {
                Pb.z_2.s(collector)
                flow.collect(FailureFlowCollector(collector, result, 1))
                return
            }
        }
        // This key is built the same way as in SyncDueCheck, so both refer to one entry per
        // userId.
        val key = DoubleBitUtil.keyOf("user_fan_sync_time_" + userId)
        GeneralUtils.runSuspended(key)
        val updated = Pb.z_2.n(FactoryHolder8.getInstance().observeRelations(timestamp))
        Pb.z_2.s(collector)
        updated.collect(ForwardingFlowCollector(collector, 11))
    }
}
