/*
 * Uploads a new avatar through the repository and, on success, evicts the user's cached avatar
 * from Coil and marks the edit finished. The sending flag and the error message sit in their own
 * flows, which a collector started in init merges into the exposed state alongside isEnd.
 */
package com.norsatix.meifeng.ui.home.me

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.memory.MemoryCache
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.repository.UserRepository
import com.norsatix.meifeng.data.util.Resource
import com.norsatix.meifeng.ui.components.getDiskCacheKey
import com.norsatix.meifeng.ui.components.getMemoryCacheKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileEditViewModel(
    private val userRepository: UserRepository = Graph.userRepository
) : ViewModel() {
    private val _state = MutableStateFlow(ProfileEditViewState())
    val state: StateFlow<ProfileEditViewState> = _state.asStateFlow()
    /**
     * These feed state through the init collector, so write them here rather than on _state.
     */
    private val isSending = MutableStateFlow(false)
    private val errMsg = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // Copies the latest state, so isEnd, which is set directly on _state, survives each
            // merge.
            combine(isSending, errMsg) { isSending, errMsg ->
                state.value.copy(isSending = isSending, errMsg = errMsg)
            }.collect { viewState -> _state.value = viewState }
        }
    }

    fun updateAvatar(
        userId: Long,
        uri: Uri,
        context: Context,
        uriSet: (Uri?) -> Unit
    ) {
        // The completion handler resets isSending whether the job finishes, fails or is cancelled.
        viewModelScope.launch {
            isSending.value = true
            // Results other than Success or Error are ignored, leaving only the sending flag to
            // change.
            when (val resource = userRepository.updateAvatar(userId, uri, context)) {
                is Resource.Success -> {
                    // Both keys come from the userId and one tag, so eviction reaches only images
                    // cached under these keys.
                    val memoryCacheKey = getMemoryCacheKey(
                        userId,
                        "UserAvatar"
                    )
                    val diskCacheKey = getDiskCacheKey(
                        userId,
                        "UserAvatar"
                    )

                    // Drop the cached avatar so the new one gets loaded
                    val imageLoader = Coil.imageLoader(context)
                    imageLoader.memoryCache?.remove(MemoryCache.Key(memoryCacheKey))
                    imageLoader.diskCache?.remove(diskCacheKey)

                    // Clears the caller's picked Uri before isEnd is raised.
                    uriSet(null)
                    _state.update { it.copy(isEnd = true) }
                }
                is Resource.Error -> errMsg.value = resource.message
                else -> {}
            }
        }.invokeOnCompletion { isSending.value = false }
    }

    fun clearError() {
        errMsg.value = null
    }
}
