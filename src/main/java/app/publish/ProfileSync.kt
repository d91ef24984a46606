/*
 * Collects the repository's profile flow for the view model's profileId through a StatusCollector
 * built with 1.
 */
package app.publish

import app.sync2.ResultMapper

class ProfileSync(
    private val viewModel: StatusViewModel,
) {
    suspend fun sync() {
        val repo = ResultMapper.service()
        val flow = repo.observeProfile(viewModel.profileId)
        viewModel.collectFlow(flow, StatusCollector(viewModel, 1))
    }
}
