/*
 * Builds the feed screen state by combining the section list and the refresh flag into a
 * FeedViewState, which observers read through state.
 */
package com.norsatix.meifeng.ui.home.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class FeedViewModel : ViewModel() {

    /**
     * Starts with Focus and Recommend only; Discover and Hot are not included unless this list
     * changes.
     */
    private val feedSections = MutableStateFlow(listOf(Sections.Focus, Sections.Recommend))
    /**
     * Holds the default empty state until the first combined value replaces it.
     */
    private val _state = MutableStateFlow(FeedViewState())
    val state: StateFlow<FeedViewState>
        get() = _state
    private val refreshing = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // combine emits once both flows hold a value and again whenever either changes; errMsg
            // is always null here.
            feedSections.combine(refreshing) { sections, refresh -> FeedViewState(sections, refresh, null) }
                .catch { throw it }
                .collect { _state.value = it }
        }
    }
}
