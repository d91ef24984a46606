/*
 * Keeps the watch-history screen state in step with whoever is logged in. One coroutine follows
 * the login user id, switches to that user's history from the repository and writes the contents
 * into the state. A second coroutine copies the refreshing flag and the accumulated error text
 * into the same state.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.repository.ContentRepository
import com.norsatix.meifeng.data.repository.loginUserId
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WatchHistoryViewModel(
    private val contentRepository: ContentRepository = Graph.contentRepository
) : ViewModel() {
    private val _state = MutableStateFlow(WatchHistoryViewState())
    private val refreshing = MutableStateFlow(false)
    private val errMsg: MutableStateFlow<String?> = MutableStateFlow(null)
    val state: StateFlow<WatchHistoryViewState>
        get() = _state


    init {
        viewModelScope.launch {
            // flatMapLatest cancels the previous user's history stream whenever the id changes, so
            // one user's results never land after a switch.
            loginUserId.flatMapLatest { userId ->
                if (userId == null) {
                    flow {
                        // With no user, a Success holding null data resets history to null instead
                        // of keeping the last list.
                        emit(Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>(null))
                    }
                } else {
                    contentRepository.getMyWatchHistory(userId)
                }
            }.collect { resource ->
                if (resource is Resource.Success) {
                    // Only the content half of each pair is kept; the interaction records are
                    // dropped.
                    _state.update { it.copy(history = resource.data?.map { it.second }) }
                } else if (resource is Resource.Error) {
                    // Errors are joined onto earlier ones with no separator, and nothing here ever
                    // clears them.
                    errMsg.value = errMsg.value.orEmpty() + resource.message
                }
            }
        }
        viewModelScope.launch {
            // Both flows start with a value, so the combined update runs at once and again on
            // every change to either.
            combine(refreshing, errMsg) { ref, err ->
                _state.update {
                    it.copy(refreshing = ref, errMsg = err)
                }
            }.collect()
        }


    }
}
