/*
 * Looks up content by viewModel.contentId through FeedRepository.flowById, using the service from
 * ResultMapper, and passes the flow to collectFlow with RewardStateCollector(viewModel, 0).
 */
package app.reward

import app.sync2.FeedRepository
import app.sync2.ResultMapper
import kotlinx.coroutines.CoroutineScope

// Coroutine lambda for fetching content by ID
class RewardFetchCoroutine(val viewModel: RewardDetailViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val service = ResultMapper.service()
        val flow = FeedRepository.flowById(service, viewModel.contentId)
        viewModel.collectFlow(flow, RewardStateCollector(viewModel, 0))
    }

}
