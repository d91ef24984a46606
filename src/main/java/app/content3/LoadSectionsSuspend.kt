/*
 * Subscribes the view model to the user's follow list from the shared store, filtered by user id
 * and IndexedColumnT, and passes each emission to updateFollows.
 */
package app.content3

import app.sync2.FanStore
import app.sync2.AppServiceHolder
import app.entity.HistoryLog
import app.entity2.UserTarget
import app.entity2.IndexedColumnT

internal suspend fun MeSectionsViewModel.loadSections(userId: Long) {
    val store: FanStore = AppServiceHolder.getService()

    val followsFlow =
        store.observeFollowList(
            listOf(HistoryLog(UserTarget, userId, IndexedColumnT))
        )

    this.subscribeRequest(followsFlow) { follows ->
        this.updateFollows(follows)
    }
}
