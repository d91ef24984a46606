/*
 * Posts feedback with its images through the repository and exposes the screen's state as a
 * StateFlow. The sending flag and error message live in separate flows that a collector started in
 * init folds into that state, while a successful post marks the state ended directly.
 */
package com.norsatix.meifeng.ui.login

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Feedback
import com.norsatix.meifeng.data.repository.FeedbackRepository
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeedbackViewModel(
    private val feedbackRepository: FeedbackRepository = Graph.feedbackRepository
) : ViewModel() {

    private val _state = MutableStateFlow(FeedbackViewState())

    private val isSending = MutableStateFlow(false)
    /**
     * Null means no error is shown.
     */
    private val errMsg = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // Each combination copies the current state, so isEnd, which is not one of the
            // combined flows, carries over unchanged.
            combine(
                isSending,
                errMsg
            ) { isSending, errMsg ->
                state.value.copy(
                    errMsg = errMsg,
                    isSending = isSending
                )
            }.collect {
                _state.value = it
            }
        }
    }

    val state: StateFlow<FeedbackViewState>
        get() = _state

    fun sendFeedback(f: Feedback, images: List<Uri>, context: Context) {
        viewModelScope.launch {
            // Show send status
            isSending.value = true

            // Post the feedback through the repository
            when (val sendRequestResult = feedbackRepository.postFeedback(f, images, context)) {

                // Request sent
                is Resource.Success -> {
                    // Success only sets isEnd and leaves the error message as it was.
                    _state.update { currentState ->
                        currentState.copy(
                            isEnd = true
                        )
                    }
                }

                // Send error
                is Resource.Error -> {
                    errMsg.value = sendRequestResult.message
                }
                else -> {}
            }
        }.invokeOnCompletion {
            // Runs whether the post succeeds, fails or is cancelled, so the sending flag is
            // dropped after every attempt.
            isSending.value = false
        }
    }

    fun showError(err: String) {
        errMsg.value = err
    }

    /**
     * Setting null removes the error from the screen state through the collector started in init.
     */
    fun clearError() {
        errMsg.value = null
    }
}
