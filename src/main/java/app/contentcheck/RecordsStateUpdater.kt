/*
 * Sends the given records through the shared service's follow-change collection and hands the
 * resulting flow to the profile view model's default handling.
 */
package app.contentcheck

import app.sync2.AppServiceHolder

class RecordsStateUpdater(
    private val viewModel: ProfileViewModel, // 构造函数注入
    private val records: List<String>
) {
    suspend fun update() {
        val followSync = AppServiceHolder.getService()
        val resultFlow = followSync.collectFollowChanges(records)
        viewModel.handleResultWithDefaults(resultFlow)
    }
}
