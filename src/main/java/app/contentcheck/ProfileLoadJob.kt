/*
 * Feeds the default list query's flow into the profile view model through a collector built with
 * 1.
 */
package app.contentcheck

import sync.ListQuery
import sync.ListRepository

class ProfileLoadJob(
    private val viewModel: ProfileViewModel // 构造函数注入
) {
    suspend fun load() {
        val listDataFlow = ListRepository.listFlow(ListQuery.create())
        viewModel.collectInto(listDataFlow, ProfileViewModelCollector(viewModel, 1))
    }
}
