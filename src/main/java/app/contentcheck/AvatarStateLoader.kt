/*
 * Watches the shared service's user updates for the nickname column and collects them into the
 * profile repository through a collector built with 1.
 */
package app.contentcheck

import entity.NicknameColumn
import app.sync2.AppServiceHolder

class AvatarStateLoader(
    private val repository: ProfileRepository
) {
    suspend fun load() {
        val followSync = AppServiceHolder.getService()
        val avatarOrderResultFlow = followSync.observeUserUpdates(NicknameColumn)
        repository.collectInto(avatarOrderResultFlow, ProfileRepositoryCollector(repository, 1))
    }
}
