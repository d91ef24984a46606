/*
 * Holds the recommend feed screen state and fills it from the content repository. At creation two
 * coroutines start: one folds the refreshing and error-message flows into the state, the other
 * turns refreshing on and merges each loaded resource through copyWithResource. onRefreshContents
 * asks the repository to refresh while refreshing is on, and onErrorDismiss clears the message.
 */
package com.norsatix.meifeng.ui.home.feed.recommend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.repository.ContentRepository
import com.norsatix.meifeng.data.repository.getLoginUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 首页 Tab 页面 ViewModel
 */
class RecommendViewModel(
    private val contentRepository: ContentRepository = Graph.contentRepository
) : ViewModel() {

    private val _state = MutableStateFlow(RecommendViewState())

    /**
     * 刷新状态
     */
    private val refreshing = MutableStateFlow(false)

    /**
     * 错误消息
     */
    private val errMsg = MutableStateFlow<String?>(null)

    val state: StateFlow<RecommendViewState> = _state

    init {
        viewModelScope.launch {
            // Each emission copies the current state value; a null error message keeps the errMsg
            // the state already holds, such as one set from a Resource.Error.
            combine(refreshing, errMsg) { refreshing, errorMsg ->
                _state.value.copy(refreshing = refreshing, errMsg = errorMsg ?: _state.value.errMsg)
            }.collect {
                _state.value = it
            }
        }
        viewModelScope.launch {
            refreshing.update { true }
            // Passes the logged-in user's id, or null when there is none; refreshing is switched
            // off after every emitted resource, Loading included.
            contentRepository.loadContents(getLoginUser()?.id, 15)
                .collect { resource ->
                    _state.update { it.copyWithResource(resource) }
                    //关闭刷新动画
                    refreshing.update { false }
                }
        }
    }

    /**
     * 下拉刷新内容
     */
    fun onRefreshContents() {
        // The completion handler clears refreshing whether the refresh finishes, fails or is
        // cancelled.
        viewModelScope.launch {
            refreshing.update { true }
            contentRepository.refreshContents(getLoginUser()?.id)
        }.invokeOnCompletion {
            refreshing.update { false }
        }
    }

    /**
     * 错误提示框关闭
     */
    fun onErrorDismiss() {
        // Clear the message flow and the message held in the state.
        errMsg.value = null
        _state.update { it.copy(errMsg = null) }
    }
}
