/*
 * Drives a screen that changes one profile field (the nickname, the OpenID or the intro) through
 * the user repository. Each update method sets a sending flag and awaits the repository result. On
 * success it marks the edit finished, on error it stores the message, and it drops the flag once
 * its coroutine completes. A collector started in init folds the flag and message into the single
 * exposed state flow. clearError empties the message so the view can dismiss it.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.repository.UserRepository
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileEditItemViewModel(
    private val userRepository: UserRepository = Graph.userRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(ProfileEditItemViewState())
    val state: StateFlow<ProfileEditItemViewState> = _state.asStateFlow()

    /**
     * Kept apart from _state and only merged into it by the init collector.
     */
    private val isSending = MutableStateFlow(false)
    private val errMsg = MutableStateFlow<String?>(null)

    init {
        // Mirror the sending flag and error message into the view state
        viewModelScope.launch {
            // Both inputs start with a value, so this emits at once; copying state.value keeps
            // isEnd, which the update methods set directly.
            combine(isSending, errMsg) { sending, message ->
                state.value.copy(
                    isSending = sending,
                    errMsg = message,
                )
            }.collect {
                _state.value = it
            }
        }
    }

    fun updateNickname(userId: Long, nickname: String) {
        viewModelScope.launch {
            isSending.value = true
            when (val response = userRepository.updateNickname(userId, nickname)) {
                is Resource.Success
                -> {
                    // Nothing in this class resets isEnd, so once true it stays true.
                    _state.update { it.copy(isEnd = true) }
                }

                is Resource.Error -> {
                    errMsg.value = response.message
                }

                else -> {}
            }
        }.invokeOnCompletion {
            // Runs whether the call succeeded, failed or was cancelled, so the flag is always
            // cleared.
            isSending.value = false
        }
    }

    fun updateOpenID(userId: Long, openID: String) {
        viewModelScope.launch {
            isSending.value = true
            when (val response = userRepository.updateOpenID(userId, openID)) {
                is Resource.Success
                -> {
                    _state.update { it.copy(isEnd = true) }
                }

                is Resource.Error -> {
                    errMsg.value = response.message
                }

                else -> {}
            }
        }.invokeOnCompletion {
            isSending.value = false
        }
    }

    fun updateIntro(userId: Long, intro: String) {
        viewModelScope.launch {
            isSending.value = true
            when (val response = userRepository.updateIntro(userId, intro)) {
                is Resource.Success
                -> {
                    _state.update { it.copy(isEnd = true) }
                }

                is Resource.Error -> {
                    errMsg.value = response.message
                }

                else -> {}
            }
        }.invokeOnCompletion {
            isSending.value = false
        }
    }

    /**
     * The init collector carries the null into state, so a shown error disappears.
     */
    fun clearError() {
        errMsg.value = null
    }

}
