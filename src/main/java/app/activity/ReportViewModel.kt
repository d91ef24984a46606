/*
 * A view model exposes three report reason lists as StateFlows and triggers the server fetches
 * behind them. Each list comes from a ListRepository task, runs its fetch in onStart when first
 * collected, and becomes a StateFlow that starts at null, which the screens read as not loaded.
 * The init block separately runs two more fetches one after another.
 */
package app.activity

import app.sync2.ListRepository
import app.sync2.UserSyncTasks
import androidx.lifecycle.viewModelScope
import app.config.MainViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ReportViewModel : MainViewModel() {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this launch
     * happens before the flows below are built.
     */
    init {
        viewModelScope.launch {
            fetchUserReasons()
            fetchCommentReasons()
        }
    }

    /**
     * With SharingStarted.Lazily, upstream starts on the first subscriber and stays active until
     * the scope ends, so onStart fetches once per view model.
     */
    val reasons = ListRepository.createSyncTask(UserSyncTasks.getCurrent())
        .onStart { fetchReasons() }
        .map { it }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
    val userReasons = ListRepository.createContactsTask(UserSyncTasks.getCurrent())
        .onStart { fetchUsers() }
        .map { it }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
    val messages2 = ListRepository.createPeriodicTask(UserSyncTasks.getCurrent())
        .onStart { fetchMessages() }
        .map { it }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * The response goes to the inherited handleResult with false and an empty success block, so
     * this method stores nothing itself.
     */
    private suspend fun fetchReasons() {
        val resp = UserSyncTasks.getCurrent().syncAccountsState()
        handleResult(resp, false) { }
    }

    private suspend fun fetchUserReasons() {
        val resp = UserSyncTasks.getCurrent().syncContactsState()
        handleResult(resp, false) { }
    }

    private suspend fun fetchUsers() {
        val resp = UserSyncTasks.getCurrent().syncCalendarState()
        handleResult(resp, false) { }
    }

    private suspend fun fetchMessages() {
        val resp = UserSyncTasks.getCurrent().syncMediaState()
        handleResult(resp, false) { }
    }

    private suspend fun fetchCommentReasons() {
        val resp = UserSyncTasks.getCurrent().syncPhotosState()
        handleResult(resp, false) { }
    }
}
