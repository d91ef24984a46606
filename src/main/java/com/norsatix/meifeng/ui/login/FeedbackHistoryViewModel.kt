/*
 * Publishes one user's feedback as a StateFlow, fed by two coroutines launched at construction in
 * viewModelScope. The first rebuilds the state whenever the refreshing or errMsg flow changes. The
 * second collects the repository stream for userId, saving successful data into the state and
 * routing error messages into errMsg, which then reaches the state through the first coroutine.
 * showError and clearError change only errMsg.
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

class FeedbackHistoryViewModel(
    private val userId: Long,
    private val feedbackRepository: FeedbackRepository = Graph.feedbackRepository
) : ViewModel() {

    private val _state = MutableStateFlow(FeedbackHistoryViewState())
    private val refreshing = MutableStateFlow(false)
    private val errMsg = MutableStateFlow<String?>(null)

    val state: StateFlow<FeedbackHistoryViewState>
        get() = _state

    init {
        viewModelScope.launch {
            // Both source flows start with values, so combine emits at once. Each emission copies
            // the current _state.value, which keeps feedbacks saved by the second coroutine.
            combine(refreshing, errMsg) { refreshing, errMsg ->
                _state.value.copy(
                    refreshing = refreshing,
                    errMsg = errMsg
                )
            }.collect {
                _state.value = it
            }
        }


        viewModelScope.launch {
            feedbackRepository.getFeedbacks(userId)
                .collect {
                    // Loading results change nothing.
                    when (it) {
                        is Resource.Loading -> {

                        }
                        is Resource.Success -> _state.update {  feedbackHistoryViewState ->
                            feedbackHistoryViewState.copy(
                                feedbacks = it.data
                            )
                        }
                        is Resource.Error -> errMsg.value = it.message
                    }
                }
        }
    }

    fun showError(err: String) {
        // A null error counts as empty, so a current "a" plus showError("b") gives "ab".
        errMsg.value = (errMsg.value ?: "") + err
    }

    fun clearError(){
        errMsg.value=null
    }


}
