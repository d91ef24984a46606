/*
 * Drives phone-number verification: sendVerifyCode and checkVerifyCode call the user repository in
 * viewModelScope and record each outcome in private flag flows. The init block merges those flags
 * into the single exposed state, so the UI reads only state. Each request raises isSending while
 * it runs. An error message stays in state until clearError is called.
 */
package com.norsatix.meifeng.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.repository.UserRepository
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class VerifyCodeViewModel(
    private val userRepository: UserRepository = Graph.userRepository
) : ViewModel() {
    private val _state = MutableStateFlow(VerifyCodeViewState())
    val state: StateFlow<VerifyCodeViewState> = _state.asStateFlow()

    /**
     * Only the request methods and clearError write these flags, and only the combine in init
     * reads them.
     */
    private val isSending = MutableStateFlow(false)
    private val sentVerifyCode = MutableStateFlow(false)
    private val verifiedPhoneNum = MutableStateFlow(false)
    private val errMsg = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // combine emits once every source has a value, and StateFlows always do, so state is
            // built at once and rebuilt on any flag change.
            combine(
                isSending,
                sentVerifyCode,
                verifiedPhoneNum,
                errMsg,
            ) { isSending: Boolean, sentVerifyCode: Boolean, verifiedPhoneNum: Boolean, errMsg: String? ->
                state.value.copy(
                    isSending = isSending,
                    sentVerifyCode = sentVerifyCode,
                    verifiedPhoneNum = verifiedPhoneNum,
                    errMsg = errMsg
                )
            }.collect { verifyCodeState ->
                _state.value = verifyCodeState
            }
        }
    }

    fun sendVerifyCode(phoneNum: Long) {
        viewModelScope.launch {
            isSending.value = true
            when (val response = userRepository.sendVerifyCode(phoneNum)) {
                is Resource.Error -> {
                    errMsg.value = response.message
                }
                is Resource.Success -> {
                    sentVerifyCode.value = true
                }
                is Resource.Loading -> {

                }
            }
        }.invokeOnCompletion {
            // This runs when the coroutine ends for any reason, including a thrown exception or
            // cancellation, so isSending never stays true.
            isSending.value = false
        }
    }

    fun checkVerifyCode(phoneNum: Long, verifyCode: String) {
        viewModelScope.launch {
            isSending.value = true
            when (val response = userRepository.checkVerifyCode(phoneNum, verifyCode)) {
                is Resource.Error -> {
                    errMsg.value = response.message
                }
                is Resource.Success -> {
                    // Once set, this flag stays true, even if a later request fails.
                    verifiedPhoneNum.value = true
                }
                is Resource.Loading -> {

                }
            }
        }.invokeOnCompletion {
            isSending.value = false
        }
    }

    /**
     * Only errMsg is reset, and the other flags keep their values.
     */
    fun clearError() {
        errMsg.value = null
    }
}
