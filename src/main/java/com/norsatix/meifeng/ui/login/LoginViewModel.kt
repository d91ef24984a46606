/*
 * Backs the login screen: each login call runs in viewModelScope, sets isSending while it works
 * and copies a Resource.Error message into errMsg, while the init collector merges those two flows
 * into the LoginViewState exposed as state; clearError resets the message.
 */
package com.norsatix.meifeng.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.data.repository.UserRepository
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class LoginViewModel(
    private val userRepository: UserRepository = Graph.userRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(LoginViewState())

    val state: StateFlow<LoginViewState> = _state

    private val isSending = MutableStateFlow(false)

    private val errMsg: MutableStateFlow<String?> = MutableStateFlow(null)

    init {
        viewModelScope.launch {
            // combine emits on every change to either flow, and copy takes the current state as
            // its base, so the UI receives one updated snapshot.
            combine(isSending, errMsg) { _isSending, _errMsg ->
                state.value.copy(
                    isSending = _isSending,
                    errMsg = _errMsg
                )
            }.collect {
                _state.value = it
            }
        }
    }

    fun login(phoneNum: Long, key: ByteArray? = null, password: ByteArray? = null) {
        viewModelScope.launch {
            isSending.value = true
            // Only Error results are used; a success leaves an earlier errMsg in place until
            // clearError runs.
            userRepository.login(phoneNum, key, password).collect {
                if (it is Resource.Error) {
                    errMsg.value = it.message
                }
            }
        }.invokeOnCompletion {
            // Runs on success, failure or cancellation of the launched job, so isSending always
            // drops back to false.
            isSending.value = false
        }
    }

    fun login(
        loginType: LoginType,
        userPwd: UserPassword,
        userLogin: UserLogin
    ) {
        viewModelScope.launch {
            isSending.value = true
            val loginResource = userRepository.login(loginType, userPwd, userLogin)
            if (loginResource is Resource.Error) {
                errMsg.value = loginResource.message
            }
        }.invokeOnCompletion {
            isSending.value = false
        }
    }

    fun clearError() {
        errMsg.value = null
    }
}
