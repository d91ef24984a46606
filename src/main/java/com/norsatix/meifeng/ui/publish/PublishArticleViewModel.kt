/*
 * Loads a stored article draft into the view state, publishes the article, or saves the editor's
 * data back as a draft. One MutableStateFlow holds the view state, and the refreshing, sending and
 * error flows are merged into it by a combine collector started in init. Loading runs once, at
 * construction. saveDraft replaces draftIdNew with the id the repository returns. publishArticle
 * deletes that draft only after a successful publish, then sets isEnd, and failures leave a
 * message in errMsg until clearErrMsg resets it.
 */
package com.norsatix.meifeng.ui.publish

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.entity.Draft
import com.norsatix.meifeng.data.repository.ContentRepository
import com.norsatix.meifeng.data.repository.DraftRepository
import com.norsatix.meifeng.data.repository.getLoginUser
import com.norsatix.meifeng.data.util.Resource
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PublishArticleViewModel(
    draftId: Long?,
    private val draftRepository: DraftRepository = Graph.draftRepository,
    private val contentRepository: ContentRepository = Graph.contentRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(PublishArticleViewState())
    val state: StateFlow<PublishArticleViewState>
        get() = _state

    //是否正在刷新
    private val _refreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    //错误信息
    private val _errMsg: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Starts as the passed-in id and is replaced by the id that saveDraft returns, so later saves
     * and deleteDraft use the same stored draft. -1 means there is no stored draft, the same as
     * null.
     */
    private var draftIdNew: Long? = draftId.takeIf { it != -1L }

    //是否正在发送中
    private val isSending = MutableStateFlow(false)


    init {


        viewModelScope.launch {
            _refreshing.update {
                true
            }
            // Null and -1 both mean a new article, so nothing is loaded and draft, pack and
            // content keep their initial values.
            if (draftId != null && draftId != -1L) {
                val draft = draftRepository.getDraft(draftId)
                if (draft != null) {
                    val draftPack: ArticleDraftPack? =
                        Graph.gson.fromJson(draft.pack, ArticleDraftPack::class.java)

                    // Content JSON that throws while parsing falls back to an empty list, so the
                    // editor opens with no blocks and the load still succeeds.
                    val contents: List<Descendant> = try {
                        // The TypeToken keeps the element type List<Descendant>, which a plain
                        // class literal would lose to erasure.
                        val type = object : TypeToken<List<Descendant>>() {}.type
                        Graph.gson.fromJson(draft.content, type)
                    } catch (e: Exception) {
                        listOf()
                    }

                    _state.update {
                        it.copy(draft = draft, articleDraftPack = draftPack, content = contents)
                    }

                } else {
                    // The id matches no stored draft, so pack and content are set to null while
                    // draft keeps its current value.
                    _state.update {
                        it.copy(articleDraftPack = null, content = null)
                    }
                }


            }
        }.invokeOnCompletion {
            // This runs whether the load ends normally or with an exception, so refreshing never
            // stays true.
            _refreshing.update { false }
        }

        viewModelScope.launch {
            // Each input is a StateFlow with a starting value, so combine emits at once and again
            // whenever any of the three flows changes.
            combine(_refreshing, isSending, _errMsg) { refreshing: Boolean, isSending: Boolean, errMsg: String? ->
                _state.value.copy(refreshing = refreshing, isSending = isSending, errMsg = errMsg)
            }.collect {
                // Copies the current state each time, so fields set elsewhere, such as draft,
                // content and isEnd, are kept, and only the three flags come from these
                // flows.
                _state.value = it
            }
        }

    }

    /**
     *     发表文章
     */
    fun publishArticle(
        content: Content,
        authors: List<Contributor>,
        coverUri: Uri?,
        imagesUris: List<Uri>,
        context: Context
    ) {
        viewModelScope.launch {
            isSending.value = true

            val resource = contentRepository.publishArticle(
                content,
                authors,
                coverUri,
                imagesUris,
                context
            )

            // Loading changes nothing here, and invokeOnCompletion clears isSending for every
            // outcome.
            when (resource) {
                is Resource.Loading -> {}

                is Resource.Success -> {
                    //删除草稿
                    deleteDraft()

                    // The draft is deleted before isEnd is set, so it is already gone when
                    // the UI reacts to publishing.
                    _state.update {
                        it.copy(isEnd = true)
                    }
                }
                is Resource.Error -> {
                    // The message stays set until clearErrMsg is called.
                    _errMsg.value = resource.message
                }
            }


        }.invokeOnCompletion { isSending.value = false }
    }

    fun clearErrMsg() {
        _errMsg.value = null
    }

    fun saveDraft(
        title: String,
        content: String,
        coverUri: Uri?,
        authors: List<Contributor>,
        original: Boolean,
        titleValid: Boolean
    ) {
        viewModelScope.launch {
            // A draft that has never been saved goes out with id 0, and the id that saveDraft
            // returns is kept in draftIdNew.
            val id = (draftIdNew ?: 0L)
            // This needs a logged-in user, because the !! throws otherwise and the coroutine ends
            // without saving.
            val currentUser = getLoginUser()!!
            val cover = coverUri?.toString() ?: ""
            val pack = Graph.gson.toJson(
                ArticleDraftPack(
                    title = title,
                    coverUri = coverUri,
                    authors = authors,
                    isOriginal = original,
                    titleValid
                )
            )


            // On the first save, creationTime is now and updateTime is null. On every later save,
            // creationTime is copied from the draft in state, which is the loaded draft or the one
            // saved before, and updateTime is now.
            val creationTime: OffsetDateTime?
            //本地的创建时间
            if (draftIdNew == null) {
                //插入
                creationTime = OffsetDateTime.now()
            } else {
                //从数据库拿出来的
                creationTime = _state.value.draft?.creationTime
            }

            //本地的更新时间
            val updateTime = if (draftIdNew != null) OffsetDateTime.now() else null

            val draft = Draft(
                id = id,
                userId = currentUser.id,
                type = "Article",
                title = title,
                content = content,
                cover = cover,
                //用来存放其它信息的
                pack = pack,
                creationTime = creationTime,
                updateTime = updateTime

            )

            draftIdNew = draftRepository.saveDraft(draft)
            // The state keeps the draft object that was passed in, so after a first save its id is
            // still 0 even though draftIdNew holds the returned id.
            _state.update { it.copy(draft = draft) }
        }
    }

    //删除草稿
    private suspend fun deleteDraft() {
        // If no draft was ever loaded or saved, there is nothing to delete and no call is made.
        if (draftIdNew != null && draftIdNew != -1L) {
            draftRepository.deleteDraft(draftIdNew!!)
        }
    }

}
