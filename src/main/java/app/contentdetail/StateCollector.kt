/*
 * Routes each emission from the detail screen's flows into the view model, with kind selecting how
 * the value is read. Kind 0 maps an Interaction onto like, follow and counter fields. Kind 1 turns
 * a result into a map of item states. Kind 2 merges comments into viewModel.commentTree and
 * rebuilds viewModel.commentItems, and any other kind stores the content detail. Results arrive as
 * ObjectStringPair values: a Second carries data and an ApiException goes to handleError. Kind 2
 * needs the root node under the null key to be in commentTree before its first emission.
 */
package app.contentdetail

import app.cache.relation.CommentWithUser
import app.cache.relation.ContentWithAuthors
import app.comment.audio.AudioGroup
import app.comment.audio.CommentNode
import app.comment.audio.CommentWeight
import app.content2.ItemProcessor
import app.entity.Interaction
import app.entity.ItemState
import app.model.ApiException
import app.model.IllegalRequestException
import app.model.ObjectStringPair
import app.model.ObjectStringPairFirst
import app.model.ObjectStringPairSecond
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class StateCollector(
    private val viewModel: ContentDetailViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val uiState = viewModel.uiState
        val j: ObjectStringPair
        when (kind) {
            0 -> {
                // like maps 1 to true, -1 to false, and 0 or null to null; any other byte throws
                // IllegalStateException. A null Interaction also yields null.
                val is_followed = (value as Interaction?)?.let {
                    when (it.like) {
                        1.toByte() -> true
                        (-1).toByte() -> false
                        0.toByte(), null -> null
                        else -> throw IllegalStateException()
                    }
                }
                // With no Interaction, isFollowing is false and the two counts below are null.
                val isFollowing = (value as Interaction?)?.follow == 1.toByte()
                val pssCount = (value as Interaction?)?.pssCount
                val rewardCount = (value as Interaction?)?.rewardCount
                uiState.update {
                    it.copy(
                        likeState = is_followed,
                        isFollowing = isFollowing,
                        pssCount = pssCount,
                        rewardCount = rewardCount
                    )
                }
            }
            1 -> {
                j = value as ObjectStringPair
                // associate keeps the last state when two items share an id. Variants other than
                // Second and ApiException leave itemStates as they were.
                if (j is ObjectStringPairSecond) {
                    uiState.update {
                        it.copy(itemStates = (j.data as List<ItemState>?)?.associate { item -> item.id to item.state })
                    }
                } else if (j is ApiException) {
                    // On an error the map is cleared before handleError is called.
                    uiState.update { it.copy(itemStates = null) }
                    viewModel.handleError(j, false)
                }
            }
            2 -> {
                j = value as ObjectStringPair
                val commentTree: HashMap<Long?, CommentNode> = viewModel.commentTree
                if (j is ObjectStringPairSecond) {
                    // A null list leaves both the tree and commentItems unchanged.
                    val list = j.data as List<CommentWithUser>?
                    if (list != null) {
                        list.forEach { commentWithUser ->
                            val comment = commentWithUser.comment
                            val rootCommentId = comment.id
                            val replyToId = comment.parentId
                            // A comment with no parent, or whose parent has no node yet, is placed
                            // under the root. For example, parentId 42 with no node 42 lands among
                            // the top-level comments.
                            val parentCommentNode = commentTree[replyToId] ?: commentTree.getValue(null)
                            val parentChildIds = parentCommentNode.children
                            if (commentTree.containsKey(rootCommentId)) {
                                val existingNode = commentTree.getValue(rootCommentId)
                                // An identical comment is skipped entirely, so its place in the
                                // parent's list stays as it is.
                                if (existingNode.comment == commentWithUser) return@forEach
                                // A changed comment leaves the parent's list so it can be put back
                                // where its new weight sorts. Its replacement node keeps the
                                // earlier children and totalCount.
                                parentChildIds.removeAll { it.first == rootCommentId }
                                commentTree[rootCommentId] = CommentNode(
                                    comment = commentWithUser,
                                    children = existingNode.children,
                                    totalCount = existingNode.totalCount
                                )
                            } else {
                                commentTree[rootCommentId] = CommentNode(commentWithUser)
                            }
                            val pair = Pair(rootCommentId, CommentWeight(comment))
                            // insertion point that keeps the parent's children sorted
                            var index = com.bumptech.glide.c_2.h(parentChildIds.size, parentChildIds, ItemProcessor(10, pair))
                            // A negative search result encodes the insertion point as -(point) -
                            // 1, so -3 becomes 2. A non-negative result is used as it is.
                            if (index < 0) {
                                index = -index - 1
                            }
                            parentChildIds.add(index, pair)
                        }
                        // The old groups are copied before the list is cleared so that their
                        // counterState can carry over into the rebuilt list.
                        val previousLikedComments = viewModel.commentItems
                        val previousLikeStates = previousLikedComments.toList()
                        previousLikedComments.clear()
                        // Only the root's direct children become groups, and they keep the sorted
                        // order kept above.
                        for ((commentId, _) in commentTree.getValue(null).children) {
                            val commentNode = com.bumptech.glide.d_2.o(commentId, commentTree)
                            val commentWithUser = commentNode.comment
                            // comments flagged as deleted are left out
                            val comment = commentWithUser.comment.takeUnless { it.deleted == 1.toByte() }
                            val visibleComment = comment?.let { CommentWithUser(it, commentWithUser.user) }
                            if (visibleComment == null) continue
                            val newEntity = AudioGroup(commentId)
                            viewModel.fillItem(newEntity, commentNode)
                            // A new group takes the counterState of an old group with the same id.
                            // Comments not seen before keep the state they were created with.
                            previousLikeStates.find { it.id == commentId }
                                ?.let { previous ->
                                    newEntity.counterState.set(previous.counterState.get())
                                }
                            previousLikedComments.add(newEntity)
                        }
                    }
                } else if (j !is ObjectStringPairFirst) {
                    if (j is ApiException) {
                        viewModel.handleError(j, false)
                    } else {
                        throw IllegalRequestException()
                    }
                }
            }
            else -> {
                j = value as ObjectStringPair
                // The data is stored as ContentWithAuthors, and a null payload sets contentDetail
                // to null.
                if (j is ObjectStringPairSecond) {
                    uiState.update {
                        it.copy(contentDetail = j.data as ContentWithAuthors?)
                    }
                } else if (j is ApiException) {
                    viewModel.handleError(j, false)
                }
            }
        }
    }
}
