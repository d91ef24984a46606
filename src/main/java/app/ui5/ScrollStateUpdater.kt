/*
 * Resets paging and scroll state, then reloads the detail of contentId, picking the loader by
 * whether the hashtag's content is an activity; flag is true while this runs.
 */
package app.ui5

import androidx.lifecycle.viewModelScope
import app.util.isActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun ActivityDetailViewModel.ScrollStateUpdater() {
    flag.emit(true)
    firstDateId = null
    lastDateId = null
    isLoading = false
    state.update {
        it.copy(
            scrollTarget = null
        )
    }
    val storeVoteValue = state.value.hashTag?.content?.let { it.isActivity() } == true
    val relatedContents = state.value.hashTag?.content?.relatedContents ?: 0
    // Fewer than 50 related contents launches a delayed job in viewModelScope: 49 launches it,
    // while 50 calls the loader directly and suspends here.
    val dayLottery = relatedContents < 50
    if (storeVoteValue) {
        if (dayLottery) {
            viewModelScope.launch(block = DelayedLoadJob(contentId, this, null))
        } else {
            loadActivityDetail(contentId)
        }
    } else {
        if (dayLottery) {
            viewModelScope.launch(block = DelayedFetchCoroutine(contentId, this, null))
        } else {
            loadContentDates(contentId)
        }
    }
    flag.emit(false)
}
