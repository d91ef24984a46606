/*
 * Subscribes the settings owner to the user's follow list from the shared store, filtered by user
 * id and IndexedColumnR, and passes each emission to updateFollows.
 */
package app.content3

import app.sync2.FanStore
import app.sync2.AppServiceHolder
import app.entity.HistoryLog
import app.entity2.UserTarget
import app.entity2.IndexedColumnR

internal suspend fun SettingsOwner.loadMeSections(userId: Long) {
    val store: FanStore = AppServiceHolder.getService()

    val followsFlow =
        store.observeFollowList(
            listOf(HistoryLog(UserTarget, userId, IndexedColumnR))
        )

    this.subscribeRequest(followsFlow) { follows ->
        this.updateFollows(follows)
    }
}
