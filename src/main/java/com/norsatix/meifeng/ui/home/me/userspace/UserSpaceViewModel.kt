/*
 * Backs a user's profile screen. It loads that user and their works from the repositories and
 * exposes them, along with a refreshing flag and an error message, as one StateFlow. Four
 * coroutines start in init on viewModelScope. The user and works collectors write into _state
 * directly, while every failure, including those from follow and unfollow, is written into errMsg.
 * A combine then copies refreshing and errMsg into the state.
 */
package com.norsatix.meifeng.ui.home.me.userspace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.repository.ContentRepository
import com.norsatix.meifeng.data.repository.UserRepository
import com.norsatix.meifeng.data.repository.loginUserId
import com.norsatix.meifeng.data.util.Resource
import com.norsatix.meifeng.data.util.Resource.Error
import com.norsatix.meifeng.data.util.Resource.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserSpaceViewModel(
    userId: Long,
    private val userRepository: UserRepository = Graph.userRepository,
    private val contentRepository: ContentRepository = Graph.contentRepository
) : ViewModel() {

    private val _state = MutableStateFlow(UserSpaceViewState())
    val state: StateFlow<UserSpaceViewState> = _state.asStateFlow()

    private val refreshing = MutableStateFlow(false)
    private val errMsg = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // transformLatest cancels the followings request for the previous login id whenever
            // the id changes. A null id emits Success(null) instead of calling the repository.
            // Success results are dropped here, and only the error message is used.
            loginUserId.transformLatest {
                emitAll(if (it == null) flow { emit(Resource.Success(null)) }
                else userRepository.getMyFollowings(it))
            }.collect { res ->
                when (res) {
                    is Success -> Unit
                    is Error -> errMsg.value = res.message
                    else -> Unit
                }
            }
        }

        viewModelScope.launch {
            // Each combined value is copied from the current _state.value, so user and works
            // written by the other collectors are kept. It emits only when refreshing or errMsg
            // changes.
            refreshing.combine(errMsg) { loading, err ->
                _state.value.copy(refreshing = loading, errMsg = err)
            }
                .collect { _state.value = it }
        }

        viewModelScope.launch {
            // update applies the copy as an atomic compare-and-set, so the user and works
            // collectors cannot overwrite each other's field.
            userRepository.getUser(userId).collect {
                when (it) {
                    is Success -> _state.update { s -> s.copy(user = it.data) }
                    is Error -> errMsg.value = it.message
                    else -> Unit
                }
            }
        }

        viewModelScope.launch {
            contentRepository.getUserWorks(userId).collect {
                when (it) {
                    is Success -> _state.update { s -> s.copy(works = it.data) }
                    is Error -> errMsg.value = it.message
                    else -> Unit
                }
            }
        }
    }

    /**
     * Errors are written into errMsg, so the combine copies them into state and clearErrMsg
     * clears them.
     */
    fun follow(followerId: Long, followeeId: Long) {
        viewModelScope.launch {
            when (val res = userRepository.follow(followerId, followeeId)) {
                is Success -> Unit
                is Error -> errMsg.value = res.message
                else -> Unit
            }
        }
    }

    /**
     * A Success result changes no state here, just as in follow.
     */
    fun unfollow(followerId: Long, followeeId: Long) {
        viewModelScope.launch {
            when (val res = userRepository.unfollow(followerId, followeeId)) {
                is Success -> Unit
                is Error -> errMsg.value = res.message
                else -> Unit
            }
        }
    }

    /**
     * Setting null makes the combine emit a state whose errMsg is null.
     */
    fun clearErrMsg() {
        errMsg.value = null
    }
}
