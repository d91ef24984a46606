/*
 * Keeps the focus feed in step with the logged-in user: a collector reloads the feed when the user
 * changes and clears it on logout. A second collector copies the refreshing and error flows into
 * the single exposed state. Each feed collection runs in its own coroutine, tracked in focusJob so
 * that a newer one replaces it.
 */
package com.norsatix.meifeng.ui.home.feed.focus

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.repository.ContentRepository
import com.norsatix.meifeng.data.repository.getLoginUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class FocusViewModel(
    private val contentRepository: ContentRepository = Graph.contentRepository
) : ViewModel() {

    private val _state = MutableStateFlow(
        FocusViewState(null,false,null)
    )
    val state: StateFlow<FocusViewState> = _state

    /**
     * True only from the guard in onRefreshContents until the repository flow is obtained, so a
     * second call in that window returns at once.
     */
    private val refreshing = MutableStateFlow(false)

    // 错误消息
    private val errMsg = MutableStateFlow<String?>(null)

    // 跟随登录状态变化
    private val loginUser = snapshotFlow { getLoginUser() }.distinctUntilChanged()
    /**
     * Cancelled on logout and on each new refresh.
     */
    private var focusJob: Job? = null

    init {
        // 第一次加载内容
        viewModelScope.launch {
            loginUser.collect { user ->
                if (user == null){
                    focusJob?.cancel()
                    // The old collection is cancelled first, so no later emission from it
                    // overwrites the cleared list.
                    _state.value = _state.value.copy(contentWithAuthors = null)
                }else{
                    onRefreshContents(userId = user.id)
                }
            }
        }
        // 跟随错误，是否显示错误信息
        viewModelScope.launch {
            // Copying the current state rewrites only these two fields, so the list is kept.
            combine(refreshing,errMsg) { refresh,err ->
                _state.value.copy(
                    refreshing = refresh,
                    errMsg = err
                )
            }.collect {
                _state.value = it
            }
        }
    }

    fun onRefreshContents(userId:Long) {
        viewModelScope.launch {
            if (refreshing.value) {
                return@launch
            }
            refreshing.value = true

            val repository = contentRepository.getMyFocus(userId)

            refreshing.value  =false
            // Each refresh's collection replaces the previous one, which may be another user's.
            focusJob?.cancel()
            // This is the launched coroutine's own Job, so cancelling it later ends the collect
            // below.
            focusJob = coroutineContext[Job]

            repository.collect { result ->

                _state.value = _state.value.copyWithResource(result)
            }
        }
    }

    fun onErrorDismiss() {
        errMsg.value = null
        _state.value = _state.value.copy(errMsg = null)
    }

    fun hasError() = errMsg.value != null

    /**
     * True only when no list has arrived yet, refreshing is set and errMsg is null.
     */
    fun isInitialLoad() = (state.value.contentWithAuthors == null && refreshing.value ) && !hasError()
}
