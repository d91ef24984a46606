package app.ui5

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

// Scrolls once to the entry with the given id, then marks the scroll as done.
suspend fun scrollToActivity(
    activityId: Long?,
    listState: LazyListState,
    scrolledFlag: MutableState<Boolean>,
    uiState: MutableState<ActivityDetailViewState>
) {
    val targetId = activityId ?: return
    // Once the flag is set, later calls never scroll again, even if the list reloads.
    if (scrolledFlag.value) return
    val items = uiState.value.participants ?: return
    val index = items.indexOfFirst { it.content.id == targetId }
    // An id not yet in the list leaves the flag unset, so a later call can retry.
    if (index >= 0) {
        listState.scrollToItem(index)
        scrolledFlag.value = true
    }
}
