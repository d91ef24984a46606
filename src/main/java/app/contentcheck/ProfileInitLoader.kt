/*
 * Fills the profile repository from the default list query's flow, collected through a collector
 * built with 0.
 */
package app.contentcheck

import sync.ListQuery
import sync.ListRepository

class ProfileInitLoader(
    private val repository: ProfileRepository // 构造函数注入
) {
    suspend fun load() {
        val initialFlow = ListRepository.listFlow(ListQuery.create())

        repository.collectInto(initialFlow, ProfileRepositoryCollector(repository, 0))
    }
}
