/*
 * Sets loading to true, then builds a flow from SyncFlowCollector for viewModel.recordId, wrapped
 * by t0_2 and E_2 with ErrorCollectorCoroutine as in the refresh coroutine, and hands it to
 * collectFlow with RewardSyncCallback(4, viewModel).
 */
package app.reward

import Pb.E_2
import Pb.t0_2
import app.home.tabs.RewardSyncCallback
import app.model.ContinuationLambda
import app.model.ErrorCollectorCoroutine
import app.sync2.AppFlows2
import app.sync2.SyncFlowCollector
import kotlinx.coroutines.CoroutineScope

// Coroutine lambda for syncing reward status
class RewardSyncCoroutine(val viewModel: RewardSyncViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
        AppFlows2.get()
        val flow = E_2(
            t0_2(SyncFlowCollector(ContinuationLambda(2, null), null, viewModel.recordId)),
            ErrorCollectorCoroutine(3, null, 0),
        )
        viewModel.collectFlow(flow, RewardSyncCallback(4, viewModel))
    }

}
