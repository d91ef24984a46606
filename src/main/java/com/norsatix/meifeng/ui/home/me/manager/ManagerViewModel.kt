/*
 * Exposes one manager's permission data as view state. On creation it collects the repository's
 * flow for managerId, combined with a local error message, into _state, which the UI reads through
 * state. setPermission posts a change and records only a failure message, while clearError resets
 * it. Because errMsg feeds the combine, either call re-emits state.
 */
package com.norsatix.meifeng.ui.home.me.manager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Permission
import com.norsatix.meifeng.data.repository.UserRepository
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ManagerViewModel(
    private val managerId: Long,
    private val userRepository: UserRepository = Graph.userRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(ManagerViewState())
    val state: StateFlow<ManagerViewState> = _state.asStateFlow()
    private val errMsg = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // Merge the manager's permission data with the current error message into the view state
            userRepository.getPermission(managerId)
                .combine(errMsg, transform = { resource, err ->
                    state.value.copy(manager = resource.data?.first, errMsg = err)
                }).collect { state ->
                    _state.value = state
                }
        }
    }

    fun clearError() {
        this.errMsg.value = null
    }

    fun setPermission(permission: Permission) {
        viewModelScope.launch {
            val result = userRepository.postPermission(permission)
            // On success nothing is written here, since state only changes through the collected
            // flow.
            if (result is Resource.Error) errMsg.value = result.message
        }
    }
}
