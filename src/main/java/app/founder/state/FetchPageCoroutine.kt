/*
 * Copies the current user's drafts into a Compose state, replacing its value on every emission
 * while the flow runs.
 */
package app.founder.state

import androidx.compose.runtime.MutableState
import app.config.AppSettings
import app.sync2.DraftServiceHolder

internal suspend fun fetchPage(state: MutableState<Any?>) {
    val draftQueries = DraftServiceHolder.draftQueries
    // If there is no user id, the !! throws NullPointerException here instead of returning early.
    val userId = AppSettings.currentUserId()!!
    draftQueries
        .observeDrafts(userId)
        .collect { state.value = it }
}
