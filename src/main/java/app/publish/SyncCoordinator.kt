/*
 * Combines the repository's page flow for the view model key with the view model state, merges
 * each pair and passes every merged value to onMerged; nothing is emitted until both flows have
 * produced a value.
 */
package app.publish

import app.sync2.ResultMapper
import kotlinx.coroutines.flow.combine

class SyncCoordinator(
    private val viewModel: PageViewModel,
) {
    suspend fun coordinate() {
        val repo = ResultMapper.service()
        val flow = repo.flowById(viewModel.key)
        combine(flow, viewModel.state) { page, state -> viewModel.merge(page, state) }
            .collect { viewModel.onMerged(it) }
    }
}
