/*
 * Keeps the hot feed screen state in a StateFlow, fed at creation by the repository's content
 * stream and on demand by a refresh for the logged-in user. Every result goes through
 * HotViewState.copyWithResource, which merges lists and records errors.
 */
package com.norsatix.meifeng.ui.home.feed.hot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.repository.ContentRepository
import com.norsatix.meifeng.data.repository.getLoginUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HotViewModel(private val contentRepository: ContentRepository = Graph.contentRepository) :
    ViewModel() {
    private val _state = MutableStateFlow(HotViewState())

    val state: StateFlow<HotViewState>
        get() = _state

    init {
        viewModelScope.launch {
            // Each emission is merged in, so Loading and Success results extend the list rather
            // than replace it.
            contentRepository.loadContents().collect { _state.value = _state.value.copyWithResource(value = it) }
        }
    }

    fun onRefreshContents() {
        viewModelScope.launch {
            _state.value = _state.value.copy(refreshing = true)
            val userId = getLoginUser()?.id
            contentRepository.refreshContents(userId).also {
                // Clearing refreshing first lets a Loading result set it back to true.
                _state.value = _state.value.copy(refreshing = false)
                _state.value = _state.value.copyWithResource(it)
            }
        }
    }

    fun onErrorDismiss() {
        _state.value = _state.value.copy(errMsg = null)
    }

    fun hasError(): Boolean = state.value.errMsg != null

    /**
     * True only before any content arrives, while loading, with no error showing.
     */
    val isInitialLoad: Boolean
        get() = state.value.contentWithAuthors == null && state.value.refreshing && !hasError()
}
