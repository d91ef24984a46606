/*
 * Starts an avatar load by collecting the default list query's flow into the avatar repository,
 * through a collector built with 0.
 */
package app.contentcheck

import sync.ListQuery
import sync.ListRepository

class AvatarInitJob(
    private val avatarRepository: AvatarRepository
) {
    suspend fun load() {
        val requestListResultFlow = ListRepository.listFlow(ListQuery.create())
        avatarRepository.collectInto(requestListResultFlow, AvatarRepositoryCollector(avatarRepository, 0))
    }
}
