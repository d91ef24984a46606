/*
 * Sends the given records through the shared service's follow-change collection and lets the
 * profile repository handle the resulting flow with its defaults.
 */
package app.contentcheck

import app.sync2.AppServiceHolder

class RecordsStateLoader(
    private val repository: ProfileRepository, // 构造函数注入
    private val records: List<String>
) {
    suspend fun load() {
        val followSync = AppServiceHolder.getService()
        val requestProfileSwitchResultFlow = followSync.collectFollowChanges(records)
        repository.handleResultWithDefaults(requestProfileSwitchResultFlow)
    }
}
