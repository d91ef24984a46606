/*
 * Publishes a feedback list screen's state as a StateFlow fed from two paths. The refreshing and
 * error flows are combined into copies of the current state. The repository's feedback stream
 * fills the list on success and sets the error flow on failure, ignoring loading emissions.
 * showError and clearError change only the error flow, and the combine carries that change into
 * the state.
 */
package com.norsatix.meifeng.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.repository.FeedbackRepository
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeedbackAllViewModel(
    private val feedbackRepository: FeedbackRepository = Graph.feedbackRepository
):ViewModel(){
    internal val _state = MutableStateFlow(FeedbackAllViewState())
    val state: StateFlow<FeedbackAllViewState> get() = _state

    private val refreshing = MutableStateFlow(false)
    internal val errMsg = MutableStateFlow<String?>(null)

    init{
        // Observe for the UiState updates
        viewModelScope.launch {
            // Each emission copies the current state value, so the feedback list already loaded is
            // kept and only refreshing and errMsg change.
            combine(refreshing, errMsg){ isRefreshing, err->
                state.value.copy(
                  refreshing = isRefreshing,
                  errMsg = err
                )
            }.collect{
                _state.value = it
            }
        }

        viewModelScope.launch {
            feedbackRepository.getFeedbackAll().collect{
                when(it) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // Using update on the current state keeps the refreshing and error fields
                        // while replacing only the list.
                        _state.update { currentState -> currentState.copy(feedbacks = it.data) }
                    }
                    is Resource.Error -> errMsg.value = it.message
                }
            }
        }
    }

    /**
     * Add a new error message to be shown.
     */
    fun showError(err: String) {
        // Messages are joined with no separator: "Disk" then "full" gives "Diskfull", and a null
        // message counts as empty.
        errMsg.value = (errMsg.value ?: "") + err
    }

    /**
     * Notify that the error has been shown.
     */
    fun clearError() {
        errMsg.value = null
    }
}
