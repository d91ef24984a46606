/*
 * Sets loading to true before anything else, then builds a flow from StatusFlowCollector with
 * recordId given twice, wrapped by t0_2 and E_2 together with ErrorCollectorCoroutine, and hands
 * it to collectFlow with RewardStateCollector(viewModel, 1).
 */
package app.reward

import Pb.E_2
import Pb.t0_2
import app.model.ErrorCollectorCoroutine
import app.sync2.AppFlows2
import app.sync2.FeedNullCheckLambda
import app.sync2.StatusFlowCollector
import kotlinx.coroutines.CoroutineScope

// Coroutine lambda for refreshing content
class RewardRefreshCoroutine(val viewModel: RewardDetailViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
        AppFlows2.get()
        val recordId = viewModel.recordId
        val flow = E_2(
            t0_2(StatusFlowCollector(FeedNullCheckLambda(2, null), null, recordId, recordId)),
            ErrorCollectorCoroutine(3, null, 0),
        )
        viewModel.collectFlow(flow, RewardStateCollector(viewModel, 1))
    }

}
