/*
 * ViewModel behind the video publish screen: it loads an existing draft, publishes the video, and
 * saves or deletes the draft. Loading decodes the draft's JSON pack with Graph.gson into a
 * VideoDraftPack. Three private flags (refreshing, sending, error message) are merged into the
 * single exposed state. A successful publish removes the stored draft and the cover file, then
 * sets isEnd. Saving keeps the id returned by the repository, so later saves and the final delete
 * act on the same row.
 */
package com.norsatix.meifeng.ui.publish

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.entity.Draft
import com.norsatix.meifeng.data.repository.ContentRepository
import com.norsatix.meifeng.data.repository.DraftRepository
import com.norsatix.meifeng.data.repository.getLoginUser
import com.norsatix.meifeng.data.util.Resource
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PublishVideoViewModel(
    draftId: Long?,
    private val draftRepository: DraftRepository = Graph.draftRepository,
    private val contentRepository: ContentRepository = Graph.contentRepository
) : ViewModel() {
    /**
     * Starts as the id passed in and is replaced by the id that saveDraft returns, so a later save
     * or delete targets the stored row. -1 means there is no stored draft, the same as null.
     */
    private var draftIdNew: Long? = draftId.takeIf { it != -1L }

    private val _state = MutableStateFlow(PublishVideoViewState())
    val state: StateFlow<PublishVideoViewState>
        get() = _state

    /**
     * Private flags that are never exposed directly; the combine in init copies them into state.
     */
    private val refreshing = MutableStateFlow(false)
    private val errMsg = MutableStateFlow<String?>(null)
    private val isSending = MutableStateFlow(false)

    init {
        // The invokeOnCompletion resets refreshing however this coroutine ends, including the
        // early return and a thrown exception.
        viewModelScope.launch {
            if (draftId == null || draftId == -1L) return@launch
            refreshing.update { true }
            // getDraft may give null, and then both draft and videoDraftPack are set to null.
            val draft = draftRepository.getDraft(draftId)
            _state.update {
                it.copy(
                    draft = draft,
                    videoDraftPack = draft?.let { d -> Graph.gson.fromJson(d.pack, VideoDraftPack::class.java) })
            }
        }.invokeOnCompletion { refreshing.update { false } }
        viewModelScope.launch {
            // Every source flow has an initial value, so combine emits once at start and then on
            // each flag change.
            combine(
                refreshing, isSending, errMsg
            ) { newRefreshing, newIsSending, newErrMsg ->
                _state.value.copy(refreshing = newRefreshing, isSending = newIsSending, errMsg = newErrMsg)
            }.collect {
                // Each combined value is copied from the current state, so draft, pack and isEnd
                // set elsewhere stay in place while only these three flags change.
                _state.value = it
            }
        }
    }

    fun publishVideo(
        content: Content,
        authors: List<Contributor>,
        videoUri: Uri, coverUri: Uri,
        context: Context
    ) {
        // isSending is cleared in invokeOnCompletion, so it drops back to false on success, error,
        // the Loading early return, or an exception.
        viewModelScope.launch {
            isSending.value = true
            val resource =
                contentRepository.publishVideo(content, authors,
                    videoUri, coverUri, context)
            // A Loading result leaves the state unchanged apart from isSending.
            if (resource is Resource.Loading) return@launch

            if (resource is Resource.Success) {
                // Uses draftIdNew, so a draft first saved during this session is also deleted.
                deleteDraft()
                // toFile accepts only file-scheme URIs, so coverUri must point to a local file or
                // this call throws.
                val cUri = coverUri.toFile()
                cUri.delete()
                _state.update {
                    it.copy(
                        isEnd = true
                    )
                }
            } else if (resource is Resource.Error) {
                errMsg.value = resource.message
            }
        }.invokeOnCompletion { isSending.value = false }
    }

    /**
     * Publishes a picked (and maybe compressed) video; duration is in milliseconds and is stored in
     * whole seconds. With no authors chosen, the user userId becomes the single author.
     */
    fun uploadVideo(
        title: String,
        duration: Int,
        authors: List<Contributor>,
        userId: Long,
        videoUri: Uri,
        coverUri: Uri,
        context: Context
    ) {
        // Integer division drops the remainder, so a duration of 65400 ms is stored as 65 seconds.
        val content = Content(type = "Video", title = title, content = "", duration = duration / 1000)
        // The fallback author has contentID 0 and order 1.
        val authorsOrSelf = authors.ifEmpty { listOf(Contributor(userID = userId, contentID = 0, order = 1, desc = "作者")) }
        publishVideo(content, authorsOrSelf, videoUri, coverUri, context)
    }

    fun onErrorDismiss() {
        errMsg.value = null
    }

    fun setError(errMsg: String?) {
        this.errMsg.value = errMsg
    }

    fun saveDraft(
        title: String,
        videoUri: Uri?,
        thumbnail: Uri?,
        coverUri: Uri?,
        authors: List<Contributor>,
        original: Boolean,
        titleValid: Boolean,
    ) {
        viewModelScope.launch {
            // Uses id 0 when there is no stored draft yet.
            val draft = Draft(
                id = draftIdNew ?: 0L,
                userId = getLoginUser()!!.id,
                type = "Video",
                title = title,
                content = videoUri?.toString() ?: "",
                cover = coverUri?.toString() ?: "",
                pack = Graph.gson.toJson(
                    VideoDraftPack(
                        title, videoUri, thumbnail,
                        coverUri, authors, original, titleValid
                    )
                ),
                creationTime = if (draftIdNew == null) OffsetDateTime.now()
                else state.value.draft?.creationTime,
                updateTime = if (draftIdNew != null) OffsetDateTime.now() else null
            )
            draftIdNew = draftRepository.saveDraft(draft)
            _state.update { it.copy(draft = draft) }
        }
    }

    private suspend fun deleteDraft() {
        draftIdNew?.let { draftId ->
            if (draftId == -1L) return
            draftRepository.deleteDraft(draftId)
        }
    }
}
