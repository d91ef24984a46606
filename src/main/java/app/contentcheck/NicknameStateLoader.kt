/*
 * Reads the view model's section, watches the shared service's user updates for that section, and
 * collects them back into the same view model.
 */
package app.contentcheck

import app.sync2.AppServiceHolder

class NicknameStateLoader(
    private val viewModel: ProfileViewModel // 构造函数注入
) {
    suspend fun load() {
        val followSync = AppServiceHolder.getService()
        val section = viewModel.section
        val userProfileFlow = followSync.observeUserUpdates(section)
        viewModel.collectInto(userProfileFlow, ProfileViewModelCollector(viewModel, 0))
    }
}
