/*
 * Sends the given records through the shared service's follow-change collection and lets the
 * avatar repository handle the resulting flow with its defaults.
 */
package app.contentcheck

import app.sync2.AppServiceHolder

class AvatarRecordsUpdater(
    private val avatarRepository: AvatarRepository, // 构造函数注入
    private val records: List<String>
) {
    suspend fun update() {
        val followSync = AppServiceHolder.getService()
        val resultFlow = followSync.collectFollowChanges(records)
        avatarRepository.handleResultWithDefaults(resultFlow)
    }
}
