/*
 * Holds the login screen state in a MutableStateFlow and exposes it read-only, so only this class
 * changes it.
 */
package com.norsatix.meifeng.ui.login

import androidx.lifecycle.ViewModel
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OneKeyLoginViewModel(
    private val userRepository: UserRepository = Graph.userRepository
) :
    ViewModel() {

    private val _state = MutableStateFlow(OneKeyLoginViewState())
    val state: StateFlow<OneKeyLoginViewState> = _state

    suspend fun oneKeyLogin(phoneNum: Long) {
        // copy keeps errMsg and sets login to false, so the screen shows its failure text.
        _state.value = _state.value.copy(
            login = false
        )
    }
}
