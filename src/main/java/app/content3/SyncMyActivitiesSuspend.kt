/*
 * Subscribes the owner to its own activities from the feed repository, keyed by adapterKey, and
 * passes each emission to updateActivities.
 */
package app.content3

import app.sync2.FeedRepository
import app.sync2.FeedRepositoryHolder

internal suspend fun ActivitiesOwner.syncActivities() {
    val syncRepository: FeedRepository = FeedRepositoryHolder.getRepository()
    val activitiesFlow = syncRepository.observeMyActivities(this.adapterKey)

    this.subscribeRequest(activitiesFlow) { activities ->
        this.updateActivities(activities)
    }
}
