/*
 * Keeps two screen states, one for the accounts the logged-in user follows and one for that user's
 * followers, both built from the user repository's streams for the current login id. The shared
 * followIds list feeds both states through separate combine pipelines, so a change to it shows up
 * in both. follow and unfollow change followIds optimistically before the repository call and undo
 * the change if the call returns an error. When the login id becomes null, both lists are cleared
 * through a Success(null) result.
 */
package com.norsatix.meifeng.ui.home.me.follow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.repository.UserRepository
import com.norsatix.meifeng.data.repository.loginUserId
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FollowViewModel(
    private val userRepository: UserRepository = Graph.userRepository
) : ViewModel() {

    private val _stateFocus = MutableStateFlow(FocusViewState())
    private val _stateFan = MutableStateFlow(FanViewState())
    private val focusRefreshing = MutableStateFlow(false)
    private val focusErrMsg = MutableStateFlow<String?>(null)
    private val fanRefreshing = MutableStateFlow(false)
    private val fanErrMsg = MutableStateFlow<String?>(null)
    /**
     * Null means no followings result has arrived yet or there is no login, and plus or minus on
     * null stays null, so follow and unfollow change nothing here until a list is loaded.
     */
    private val followIds = MutableStateFlow<List<Long>?>(null)// 本地正在关注的ids

    val stateFocus: StateFlow<FocusViewState> get() = _stateFocus
    val stateFan: StateFlow<FanViewState> get() = _stateFan

    init {
        viewModelScope.launch {
            // Each result copies the current state and overwrites only the three combined fields,
            // so following, set by the followings collector, is kept.
            combine(followIds, focusRefreshing, focusErrMsg) { followIds, refreshing, errMsg ->
                _stateFocus.value.copy(followIds = followIds, refreshing = refreshing, errMsg = errMsg)
            }.collect {
                _stateFocus.value = it
            }
        }
        viewModelScope.launch {
            combine(followIds, fanRefreshing, fanErrMsg) { followIds, refreshing, errMsg ->
                _stateFan.value.copy(followIds = followIds, refreshing = refreshing, errMsg = errMsg)
            }.collect {
                _stateFan.value = it
            }
        }
        viewModelScope.launch {
            // flatMapLatest cancels the previous user's stream when the login id changes, so late
            // results for an old account are dropped.
            loginUserId.flatMapLatest {
                if (it == null) flow<Resource<List<Pair<Follow, User>>>> { emit(Resource.Success(null)) }
                else userRepository.getMyFollowings(it)
            }.collect {
                if (it is Resource.Success) {
                    _stateFocus.update { state ->
                        state.copy(
                            following = it.data?.map { pair -> pair.second },
                            followIds = it.data?.map { pair -> pair.first.followUserId }
                        )
                    }
                    // Writing the ids here also sends them through both combine pipelines, so the
                    // fan state gets the same ids as the focus state.
                    followIds.value = it.data?.map { pair -> pair.first.followUserId }
                } else if (it is Resource.Error) {
                    // Only Success and Error are handled, so any other Resource kind leaves the
                    // state unchanged.
                    focusErrMsg.value = it.message
                }
            }
        }
        viewModelScope.launch {
            loginUserId.flatMapLatest {
                if (it == null) flow<Resource<List<Pair<Follow, User>>>> { emit(Resource.Success(null)) }
                else userRepository.getMyFans(it)
            }.collect {
                if (it is Resource.Success) {
                    _stateFan.update { state ->
                        state.copy(followers = it.data?.map { pair -> pair.second })
                    }
                } else if (it is Resource.Error) {
                    fanErrMsg.value = it.message
                }
            }
        }
    }

    // 关注/取关
    fun follow(fanId: Long, userId: Long) {
        viewModelScope.launch {
            // The id is added before the call returns, so [3] becomes [3, 7] at once and is set
            // back to [3] if the result is an Error.
            followIds.value = followIds.value?.plus(userId)
            val result = userRepository.follow(fanId, userId)
            if (result is Resource.Error) {
                followIds.value = followIds.value?.minus(userId)
                // The error message goes only into the focus state, not the fan state.
                _stateFocus.update {
                    it.copy(errMsg = result.message)
                }
            }
        }
    }

    fun unfollow(fanId: Long, userId: Long) {
        viewModelScope.launch {
            // minus removes only the first matching id, so [7, 7] becomes [7].
            followIds.value = followIds.value?.minus(userId)
            val result = userRepository.unfollow(fanId, userId)
            if (result is Resource.Error) {
                followIds.value = followIds.value?.plus(userId)
                _stateFocus.update {
                    it.copy(errMsg = result.message)
                }
            }
        }
    }


}
