/*
 * Watches the shared service's user updates for the avatar column and collects them into the
 * owning avatar repository through a collector built with 1.
 */
package app.contentcheck

import entity.AvatarColumn
import app.sync2.AppServiceHolder

class AvatarStateLoaderJob(
    private val owner: AvatarRepository
) {
    suspend fun load() {
        val followSync = AppServiceHolder.getService()
        val avatarStoneFlow = followSync.observeUserUpdates(AvatarColumn)
        owner.collectInto(avatarStoneFlow, AvatarRepositoryCollector(owner, 1))
    }
}
