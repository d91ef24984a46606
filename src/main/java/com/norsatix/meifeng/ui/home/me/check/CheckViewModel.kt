/*
 * Holds the screen state for reviewing the logged-in user's unchecked contents and passes check
 * actions on to the content repository. On creation it starts merging the private refreshing and
 * error flows into the public state, then fetches unchecked contents if a user is logged in. Each
 * successful fetch merges its list into the current contents, and errors stay in errMsg until
 * cleared. Stop and update calls are launched in viewModelScope, and their results are not read.
 */
package com.norsatix.meifeng.ui.home.me.check

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Check
import com.norsatix.meifeng.data.repository.ContentRepository
import com.norsatix.meifeng.data.repository.getLoginUser
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckViewModel(
    private val contentRepository: ContentRepository = Graph.contentRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(CheckViewState())
    val state: StateFlow<CheckViewState> = _state.asStateFlow()

    private val refreshing = MutableStateFlow(false)

    private val errMsg = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // Copies the latest state so that contents set by a fetch survive each refreshing or
            // error change.
            combine(refreshing, errMsg) { refreshing, errMsg ->
                state.value.copy(refreshing = refreshing, errMsg = errMsg)
            }.collect { _state.value = it }
        }
        getLoginUser()?.let { user -> getContentsUncheck(user.id) }
    }

    fun getContentsUncheck(userId: Long) {
        viewModelScope.launch {
            when (val result = contentRepository.getContentsUncheck(userId)) {
                is Resource.Success -> {
                    // Old [A,B] plus fetched [B2,C] gives [C,B2,A], so a fetched entry replaces
                    // the older one with the same id; a null fetch keeps the current list.
                    _state.update { _state ->
                        _state.copy(
                            contents = if (_state.contents == null) result.data
                            else result.data?.let { data ->
                                // Newest first, keeping one entry per content id
                                (_state.contents!! + data).asReversed()
                                    .distinctBy { it.content.id }
                            } ?: _state.contents
                        )
                    }

                }
                is Resource.Error -> {
                    // Reaches state.errMsg through the combine started in init.
                    errMsg.value = result.message
                }
                else -> Unit
            }
        }
    }

    fun stopContentsUncheck(userId: Long) {
        viewModelScope.launch {
            contentRepository.stopContentsUncheck(userId)
        }
    }

    fun updateContentCheck(check: Check) {
        viewModelScope.launch {
            contentRepository.updateContentCheck(check)
        }
    }

    fun setError(message: String?) {
        errMsg.value = message
    }

    fun clearError() {
        setError(null)
    }

    override fun onCleared() {

        super.onCleared()
    }

}
