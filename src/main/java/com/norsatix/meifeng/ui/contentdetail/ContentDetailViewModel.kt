/*
 * Loads one content item, the logged-in user's like and favorite on it, that user's likes on its
 * comments, and the comments themselves, and exposes them as a StateFlow plus a flattened list of
 * comment threads. The interaction, a refreshing flag and an error message live in separate flows
 * that one combining collector folds into the state. Content and comment-like results are written
 * into the state directly. Comment lists from the repository are merged into commentsTree, keyed
 * by comment id with a null-keyed root, and after each merge the tree is flattened into
 * commentThreads. Like and favorite changes are shown before they are posted, then replaced by the
 * returned value, or rolled back on error.
 */
package com.norsatix.meifeng.ui.contentdetail

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.common.data.DeltaInteraction
import com.norsatix.meifeng.common.data.getDeltaInteraction
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.base.UserSimple
import com.norsatix.meifeng.data.entity.Comment
import com.norsatix.meifeng.data.entity.CommentLike
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.repository.CommentRepository
import com.norsatix.meifeng.data.repository.ContentRepository
import com.norsatix.meifeng.data.repository.InteractionRepository
import com.norsatix.meifeng.data.repository.loginUserId
import com.norsatix.meifeng.data.util.Resource
import com.norsatix.meifeng.ui.comment.CommentThread
import com.norsatix.meifeng.ui.comment.CommentNode
import com.norsatix.meifeng.ui.comment.CommentWeight
import com.norsatix.meifeng.ui.comment.addSorted
import java.time.OffsetDateTime
import kotlin.experimental.and
import kotlin.experimental.or
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Repositories default to the ones held by Graph. contentId fixes the item for every load and for
 * comment posts, but sendLike and sendFavorite use their own contentId argument, which shadows
 * this property.
 */
class ContentDetailViewModel(
    val contentId: Long,
    private val contentRepository: ContentRepository = Graph.contentRepository,
    private val interactionRepository: InteractionRepository = Graph.interactionRepository,
    private val commentRepository: CommentRepository = Graph.commentRepository
) : ViewModel() {
    private val _state = MutableStateFlow(ContentDetailViewState())
    val state: StateFlow<ContentDetailViewState> = _state.asStateFlow()

    /**
     * Maps a comment id to its node, and the null key holds the synthetic root. A comment's
     * parentID is used as the key of its parent, so top-level comments hang under the null root.
     */
    val commentsTree: MutableMap<Long?, CommentNode> = HashMap()
    /**
     * Holds one entry per top-level comment. It is a snapshot-state list, so Compose sees the
     * clear and re-add done in treeToThreads.
     */
    val commentThreads: MutableList<CommentThread> = mutableStateListOf()
    /**
     * Holds the current user's interaction with this content. It is null when no user is logged
     * in, when nothing is stored, or after a load error.
     */
    private val interaction = MutableStateFlow<Interaction?>(null)
    private val refreshing = MutableStateFlow(false)
    /**
     * This error flows into state through the combine below, unlike the paths that write errMsg
     * into _state directly.
     */
    private val errMsg = MutableStateFlow<String?>(null)

    init {
        // Combines interaction, refreshing and errMsg, then reduces the new state
        viewModelScope.launch {
            combine(interaction, refreshing, errMsg) { newInteraction, newRefreshing, newErrMsg ->
                state.value.copy(
                    like = when (newInteraction?.lk?.and(0x3)) {
                        LikeType.LIKE.value -> true
                        LikeType.DISLIKE.value -> false
                        // A missing interaction or lk maps to no like either way.
                        LikeType.NULL.value, null -> null
                        else -> throw IllegalStateException()
                    },
                    favorite = newInteraction?.favorite?.and(0x01)?.toInt() == 1,
                    refreshing = newRefreshing,
                    errMsg = newErrMsg
                )
            }.collect { _state.value = it }
        }
        // load content and comments tree
        fetchContent()
        // These calls run after the combine collector is launched, so results that go through
        // errMsg reach the state.
        fetchComments()

        // Interaction new collector
        viewModelScope.launch {
            // flatMapLatest drops the previous user's interaction flow whenever the login changes.
            // A logout emits Success(null), which clears the interaction.
            loginUserId.flatMapLatest {
                if (it == null) {
                    flow<Resource<Interaction?>> {
                        emit(Resource.Success(null))
                    }
                } else {
                    interactionRepository.getInteraction(it, contentId)
                }
            }.collectLatest { result ->
                if (result is Resource.Success) {
                    interaction.value = result.data ?: null
                } else if(result !is Resource.Loading && result is Resource.Error) {
                    interaction.value = null
                    errMsg.value = result.message
                }
            }
        }

        // comment like collector
        viewModelScope.launch {
            loginUserId.flatMapLatest {
                if (it == null) {
                    flow<Resource<List<CommentLike>?>> {
                        emit(Resource.Success(null))
                    }
                } else {
                    commentRepository.getCommentLike(contentId, it)
                }
            }.collectLatest { result ->
                if (result is Resource.Success) {
                    // If data is null, commentLike becomes null. If a commentId repeats, associate
                    // keeps the last like for it.
                    val map = result.data?.associate {
                        it.commentId to it.like
                    }
                    _state.update { it.copy(commentLike = map) }
                } else if (result !is Resource.Loading && result is Resource.Error) {
                    _state.update { it.copy(commentLike = null, errMsg = result.message) }
                }
            }
        }
    }

    private fun fetchContent() {
        viewModelScope.launch {
            // A Success replaces contentWithAuthors. An Error is routed through the errMsg flow
            // and does not touch the content already shown.
            contentRepository.loadContent(contentId).collect { newContent ->
                if (newContent is Resource.Success) {
                    _state.update {
                        it.copy(contentWithAuthors = newContent.data)
                    }
                } else if (newContent !is Resource.Loading && newContent is Resource.Error) {
                    errMsg.update { newContent.message }
                }
            }
        }
    }

    private fun fetchComments() {
        viewModelScope.launch {
            // The count sets the root's subComments and chooses which loader runs below.
            val commentsCount = commentRepository.getCommentsCount(contentId)
            /**
             * Root node of the comment tree.
             */
            commentsTree[null] = CommentNode(
                commentWithUser = CommentWithUser(
                    Comment(
                        id = 0L,
                        contentID = 0L,
                        userID = 0L,
                        position = 0L,
                        depth = 0,
                        content = "",
                        creationTime = OffsetDateTime.now()
                    ),
                    UserSimple(0L, "", "")
                ),
                subComments = commentsCount
            )
            // With 100 or fewer comments the full list is loaded, and above that
            // loadAncestorComments2 is used.
            if (commentsCount <= 100) {
                // The root must already be in commentsTree here, because copyWithResource looks up
                // each comment's parent with getValue.
                commentRepository.loadComments2(contentId).collect { copyWithResource(it) }
            } else {
                commentRepository.loadAncestorComments2(contentId).collect { copyWithResource(it) }
            }
        }
    }

    fun sendLike(userId: Long, contentId: Long, likes: LikeType) {
        viewModelScope.launch {
            // A request equal to the current low-two-bit state is dropped, so repeating the same
            // like posts nothing.
            if (interaction.value?.lk?.and(0x3) == likes.value) return@launch
            val oldInteraction: Interaction = interaction.value ?: Interaction(
                userId = userId, contentId = contentId
            )
            val newInteraction = oldInteraction.copy(
                lk = oldInteraction.lk?.let { (it shl 2) or likes.value } ?: likes.value,
                likeCreationTime = oldInteraction.likeCreationTime ?: OffsetDateTime.now(),
                likeUpdateTime = if (oldInteraction.likeCreationTime == null) null else OffsetDateTime.now()
            )
            // The delta is taken between the old and new interaction before either is published.
            val delta: DeltaInteraction =
                newInteraction.getDeltaInteraction(oldInteraction)
            // The new value is shown at once, before the post finishes.
            interaction.value = newInteraction
            when (val result = interactionRepository.postInteraction(newInteraction, delta)) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    interaction.value = result.data
                }
                is Resource.Error -> {
                    // On failure the old interaction is restored and the error surfaces through
                    // the combined state.
                    interaction.value = oldInteraction
                    errMsg.value = result.message
                }
            }
        }
    }

    fun sendFavorite(userId: Long, contentId: Long, favorite: FavoriteType) {
        viewModelScope.launch {

            // The comparison uses only the lowest bit, so asking for the state already shown does
            // nothing.
            if (interaction.value?.favorite?.and(0x01)?.toByte() == favorite.value) return@launch
            val oldInteraction: Interaction = interaction.value ?: Interaction(
                userId = userId, contentId = contentId
            )
            // The old bits move up one place and the new value fills bit 0. For example, favorite
            // 1 and a new value 0 give (1 shl 1) or 0 = 2, which reads as not favorited; bits
            // shifted past eight are lost by toByte.
            val newInteraction = oldInteraction.copy(
                favorite = oldInteraction.favorite?.let {
                    (it.toUInt() shl 1).toByte() or favorite.value
                } ?: favorite.value,
                favoriteCreationTime = oldInteraction.favoriteCreationTime ?: OffsetDateTime.now(),
                favoriteUpdateTime = if (oldInteraction.favoriteCreationTime == null) null else OffsetDateTime.now()
            )
            val delta: DeltaInteraction =
                newInteraction.getDeltaInteraction(oldInteraction)
            interaction.value = newInteraction
            when (val result = interactionRepository.postInteraction(newInteraction, delta)) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    interaction.value = result.data
                }
                is Resource.Error -> {
                    interaction.value = oldInteraction
                    errMsg.value = result.message
                }
            }
        }
    }

    fun sendCommentLike(userId: Long, commentId: Long, likeType: LikeType) {
        viewModelScope.launch {
            // The like is posted without an optimistic change, and state.commentLike is not
            // touched in this method.
            val commentLike = CommentLike(
                contentId = contentId,
                userId = userId,
                commentId = commentId,
                like = likeType.value,
                creationTime = OffsetDateTime.now()
            )
            when (val result = commentRepository.postCommentLike(commentLike)) {
                is Resource.Success -> {  }
                is Resource.Error -> {
                    // This error goes straight into _state, not into errMsg, so a later emission
                    // from the combine replaces it with errMsg's value.
                    _state.update { it.copy(errMsg = result.message) }
                }
                else -> {}
            }
        }
    }

    fun commitComment(comment: Comment) {
        viewModelScope.launch {
            // The comment tree is not updated here; only an Error changes state.
            when (val result = commentRepository.commitComment(comment)) {
                is Resource.Success -> {  }
                is Resource.Loading -> {  }
                is Resource.Error -> {
                    _state.update { it.copy(errMsg = result.message) }
                }
            }
        }
    }

    fun clearErrMsg() {
        errMsg.value = null
        // Both are cleared: errMsg feeds the combined state, and some paths write errMsg
        // into the state directly.
        _state.update { it.copy(errMsg = null) }
    }

    private fun copyWithResource(commentsList: Resource<List<CommentWithUser>>) {
        if (commentsList is Resource.Success) {
            // A Success with null data is ignored and leaves the tree and threads as they were.
            val list = commentsList.data ?: return
            for (commentWithUser in list) {
                val cid = commentWithUser.comment.id
                val pid = commentWithUser.comment.parentID
                // getValue throws if the parent is not in the tree, so a parent must come earlier
                // in the list than its replies, or must already be loaded.
                val children = commentsTree.getValue(pid).children
                if (commentsTree.containsKey(cid)) {
                    val oldNode = commentsTree.getValue(cid)
                    // An unchanged comment keeps its node and its place among its siblings.
                    if (oldNode.commentWithUser == commentWithUser)
                        continue
                    // The old entry is removed so that addSorted can re-insert it at the place its
                    // new weight gives.
                    children.removeIf {
                        it.first == cid
                    }
                    // copy keeps the node's other fields, such as its children, and replaces only
                    // the comment.
                    commentsTree[cid] = oldNode.copy(commentWithUser = commentWithUser)
                } else {
                    commentsTree[cid] = CommentNode(
                        commentWithUser = commentWithUser
                    )
                }
                // Each id is inserted in the order that addSorted derives from CommentWeight.
                children.addSorted(cid to CommentWeight(commentWithUser.comment))
            }
            // The threads are rebuilt once per emitted list, not once per comment.
            treeToThreads()
        } else if (commentsList !is Resource.Loading && commentsList is Resource.Error) {
            // Loading emissions fall through both branches and change nothing.
            errMsg.value = commentsList.message
        }
    }

    private fun treeToThreads() {
        // The old list is copied before clearing, so that each thread's index can be carried over.
        val oldList = commentThreads.toList()
        commentThreads.clear()
        // A pre-order walk that appends every descendant id of a top-level comment to that
        // thread's subList, each child before that child's own replies.
        fun dfs(commentItem: CommentThread, root: CommentNode) {
            if (root.children.isEmpty()) return
            for (v in root.children) {
                val cid = v.first
                commentItem.subList.add(cid)
                dfs(commentItem, commentsTree.getValue(cid))
            }
        }
        // Each child of the null root starts one thread, in the order the root's children are
        // sorted.
        for (v in commentsTree.getValue(null).children) {
            val cid = v.first
            val root = commentsTree.getValue(cid)
            val commentItem = CommentThread(id = cid)
            dfs(commentItem, root)
            // Keep the index of an item that was already shown
            val oldItem = oldList.find { it.id == cid }
            // A thread that did not exist before keeps the index that CommentThread gives it.
            if (oldItem != null) commentItem.index = oldItem.index
            commentThreads.add(commentItem)
        }
    }
}
