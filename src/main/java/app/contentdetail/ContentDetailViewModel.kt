/*
 * Backs the content detail screen for one contentId. On creation it starts ContentDetailInitJob,
 * ContentDetailCollector and ContentDetailPostInitJob in viewModelScope, and it can also start a
 * user-state refresh. It exposes read-only view state, the comment flow and scroll fields to the
 * UI. Posting and like or favorite actions are handed to two scoped holders, and collectReplyIds
 * walks commentTree to gather reply ids.
 */
package app.contentdetail

import app.cache.relation.CommentWithUser
import app.comment.CommentRepository
import app.comment.audio.CommentNode
import app.comment.audio.ReplyIds
import app.config.MainViewModel
import app.entity.Comment
import app.entity2.ColumnConstants
import app.lazy.layout.ScrollPosition
import app.model.DatabaseConstants
import app.model.FavoriteType
import app.model.PublishRequest
import app.reward.RewardCache
import app.sync.ScopedStateHolder
import androidx.lifecycle.viewModelScope
import java.util.HashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ContentDetailViewModel(
    val contentId: Long,
    val type: Int?,
    val rewardId: Long?
) : MainViewModel() {

    /**
     * Comment likes and record favorites go through this ScopedStateHolder, which is keyed by
     * ColumnConstants.baseIndex and contentId and lives as long as viewModelScope.
     */
    private val repository =
        ScopedStateHolder(ColumnConstants.baseIndex, contentId, viewModelScope)
    /**
     * Comment posting, the likes state exposed as favoriteState and the state that setContentState
     * writes all belong to this CommentRepository.
     */
    private val stateHolder = CommentRepository(viewModelScope)

    val commentFlow = repository.flow

    private val favoriteState = stateHolder.likes

    /**
     * Starts with no content, null values and favorite false, and only code inside this class can
     * write it.
     */
    private val viewStateFlow = MutableStateFlow(
        ContentDetailState(null, null, null, null, false, null, null)
    )

    val viewState: StateFlow<ContentDetailState> = viewStateFlow.asStateFlow()

    val scrollPosition = ScrollPosition(0, 0)

    var savedScroll = Pair(0, 0)

    /**
     * Maps comment ids to tree nodes, and collectReplyIds needs every child id it meets to be
     * present here.
     */
    val commentTree = HashMap<Long?, CommentNode>()

    private val rewardCache = RewardCache()

    /**
     * Each job runs in its own coroutine, so init returns without waiting for the loading or
     * collecting to finish.
     */
    init {
        viewModelScope.launch { ContentDetailInitJob(this@ContentDetailViewModel).run() }
        viewModelScope.launch { ContentDetailCollector(this@ContentDetailViewModel).collect() }
        // For example, a null type with a non-null rewardId still reaches refreshUserState through
        // the second branch.
        if (type != null && type != DatabaseConstants.TYPE_DEFAULT) {
            refreshUserState()
        } else if (rewardId != null) {
            refreshUserState()
        }
        viewModelScope.launch { ContentDetailPostInitJob(this@ContentDetailViewModel).run() }
    }

    fun postComment(comment: Comment, replyUserId: List<*>, imagePaths: List<*>, text: String?) {
        stateHolder.postComment(comment, replyUserId, imagePaths, text)
    }

    fun refreshUserState() {
        // When type equals TYPE_OTHER, no refresh starts, whichever caller asked for it. A null
        // type does start one.
        if (type == null || type != DatabaseConstants.TYPE_OTHER) {
            viewModelScope.launch {
                UserStateRefreshJob(this@ContentDetailViewModel).run()
            }
        }
    }

    fun likeComment(id: Long, like: PublishRequest) {
        repository.likeComment(id, like)
    }

    fun favoriteRecord(favorite: FavoriteType, userId: Long) {
        repository.favoriteRecord(favorite, userId)
    }

    fun setContentState(state: CommentWithUser) {
        stateHolder.state.value = state
    }

    fun setRecords(list: List<*>) {
        // Publishing runs in a coroutine, so this returns at once, and the result is shown later
        // through showMessage.
        viewModelScope.launch { SendCommentJob(this@ContentDetailViewModel, list).run() }
    }

    // Walks the reply tree and records the ids of replies whose comment state is not 1.
    fun collectReplyIds(
        result: ReplyIds,
        node: CommentNode
    ) {
        val comments = commentTree
        if (node.children.isNotEmpty()) {
            for (child in node.children) {
                val key = child.first.toLong()
                // getValue throws if a child id has no entry in commentTree.
                val cwr = comments.getValue(key).comment
                // A child whose comment state is 1 is left out of result.ids, but the recursion
                // below still visits its replies.
                val comment = if (cwr.comment.state == 1.toByte()) null else cwr.comment
                val visible = comment?.let { CommentWithUser(it, cwr.user) }
                if (visible != null) result.ids.add(key)
                // The walk is depth-first, so each child id is added before the ids of its own
                // replies.
                collectReplyIds(result, comments.getValue(key))
            }
        }
    }
}
