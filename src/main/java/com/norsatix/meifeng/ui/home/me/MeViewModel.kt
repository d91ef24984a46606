/*
 * Builds the state for the "me" screen from the logged-in user's profile, permission, works,
 * favorites and likes. In init, one coroutine follows loginUserId and, for each id, merges the
 * five repository flows into a new MeViewState, or clears the user and content lists when the id
 * is null. A second coroutine folds the section list, the selected section and the latest error
 * text into the same state. Each collector copies the current state and replaces only the fields
 * it owns. onMeSectionSelected feeds the selection flow, and the second collector republishes it.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.repository.ContentRepository
import com.norsatix.meifeng.data.repository.UserRepository
import com.norsatix.meifeng.data.repository.loginUserId
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Both repositories default to the instances held by Graph, so a caller can pass others in their
 * place.
 */
class MeViewModel(
    private val userRepository: UserRepository = Graph.userRepository,
    private val contentRepository: ContentRepository = Graph.contentRepository
) : ViewModel() {

    /**
     * The screen starts on the Works section until onMeSectionSelected changes it.
     */
    private val selectedSection = MutableStateFlow(MeSections.Works)

    /**
     * Holds three fixed sections; nothing in this class writes to it after creation.
     */
    private val meSections = MutableStateFlow(listOf(MeSections.Works, MeSections.Favorites, MeSections.Likes))

    private val _state = MutableStateFlow(MeViewState())
    val state: StateFlow<MeViewState> = _state.asStateFlow()

    /**
     * Stays null until an emission from one of the repository flows carries an error.
     */
    private val errMsg = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // flatMapLatest cancels the flows of the previous user id as soon as a new id or null
            // arrives.
            loginUserId
                .flatMapLatest { userId ->
                    if (userId == null) {
                        // Logged out: clear the user and all content lists
                        flow { emit(state.value.copy(user = null, works = null, favorites = null, likes = null)) }
                    } else {
                        // combine emits only after each of the five flows has emitted once, then
                        // on every later emission of any of them. A resource that is neither
                        // Success nor Error, such as Loading, leaves its field as it already is in
                        // state.
                        combine(
                            userRepository.getUser(userId),
                            userRepository.getPermission(userId),
                            contentRepository.getMyWorks(userId),
                            contentRepository.getMyFavorites(userId),
                            contentRepository.getMyLikes(userId)
                        ) { user, permission, works, favorites, likes ->
                            var result = state.value
                            // Errors are collected anew for each combined emission.
                            var errors: String? = null

                            if (user is Resource.Success)
                                result = result.copy(user = user.data)
                            else if (user is Resource.Error)
                                // Errors of this emission are joined and then replace errMsg;
                                // nothing in this collector ever clears it.
                                errors = errors.appendMsg(user.message)

                            if (permission is Resource.Success)
                                result = result.copy(permission = permission.data)
                            else if (permission is Resource.Error)
                                errors = errors.appendMsg(permission.message)

                            //Works
                            if (works is Resource.Success)
                                result = result.copy(works = works.data)
                            else if (works is Resource.Error)
                                errors = errors.appendMsg(works.message)

                            //Favorites
                            if (favorites is Resource.Success)
                                // Each favorites item is a pair, and only its second element is
                                // kept; null data gives a null list.
                                result = result.copy(favorites = favorites.data?.map { it.second })
                            else if (favorites is Resource.Error)
                                errors = errors.appendMsg(favorites.message)

                            //Likes
                            if (likes is Resource.Success)
                                result = result.copy(likes = likes.data?.map { it.second })
                            else if (likes is Resource.Error)
                                errors = errors.appendMsg(likes.message)

                            // For example, a permission error "x" and a works error "y" become
                            // "xy", with no separator.
                            if (errors != null) errMsg.value = errors

                            result
                        }
                    }
                }
                .collect { _state.value = it }
        }

        // Republishes section data whenever the section list, the selection or the error text
        // changes.
        viewModelScope.launch {
            combine(
                meSections,
                selectedSection,
                errMsg
            ) { sections, selection, msg ->
                state.value.copy(meSections = sections, selectedSection = selection, errMsg = msg)
            }.collect { _state.value = it }
        }
    }

    /**
     * Loading emissions are skipped, Success sets the user, and Error clears the user and stores
     * the message.
     */
    private fun fetchUser(userId: Long) {
        viewModelScope.launch {
            userRepository.getUser(userId).collect {
                if (it !is Resource.Loading) {
                    if (it is Resource.Success) {
                        _state.update { current ->
                            current.copy(user = it.data)
                        }
                    } else if (it is Resource.Error) {
                        _state.update { current ->
                            current.copy(user = null)
                        }
                        errMsg.value = it.message
                    }
                }
            }
        }
    }

    /**
     * update applies each resource to the current state atomically.
     */
    private fun getMyWorks(userId: Long) {
        viewModelScope.launch {
            contentRepository.getMyWorks(userId).collect { resource ->
                _state.update { it.copyWithResource(resource) }
            }
        }
    }

    private fun getMyFavorites(userId: Long) {
        viewModelScope.launch {
            contentRepository.getMyFavorites(userId).collect {

            }
        }
    }

    /**
     * The new value reaches state through the second collector in init.
     */
    fun onMeSectionSelected(section: MeSections) {
        selectedSection.value = section
    }

    /**
     * For example, null.appendMsg("a") gives "a", "a".appendMsg(null) gives "a", and
     * "a".appendMsg("b") gives "ab".
     */
    private fun String?.appendMsg(msg: String?): String? =
        if (msg == null) this else (this ?: "") + msg
}
