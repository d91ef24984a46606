/*
 * Seeds viewModel.commentTree with a root node and then fills it with comments through the kind-2
 * StateCollector, choosing a full or paged comment flow by the comment count.
 */
package app.contentdetail

import app.cache.relation.CommentWithUser
import app.comment.audio.CommentNode
import app.entity.Comment
import app.entity.UserEntity
import app.entity2.ColumnConstants
import app.repository.CommentRepositories
import kotlinx.coroutines.flow.Flow

suspend fun initialLoadSuspend(viewModel: ContentDetailViewModel) {
    val flow: Flow<Any?>
    val workId = viewModel.workId
    // The root is stored before any collection starts because the collector reads it with
    // getValue(null), which throws if the key is absent; the count becomes the root's totalCount.
    val commentCount = CommentRepositories.get().countComments(workId)
    // placeholder root node that holds the top-level comments
    viewModel.commentTree[null] = CommentNode(
        comment = CommentWithUser(
            Comment(0L, ColumnConstants.DEFAULT, 0L, null, 0L, 0, "", null),
            UserEntity(0L, "", "")
        ),
        totalCount = commentCount
    )
    // A count of 100 reads commentsFlow and 101 reads pagedCommentsFlow; collect suspends until
    // the chosen flow ends.
    if (commentCount <= 100) {
        flow = CommentRepositories.get().commentsFlow(workId)
        flow.collect(StateCollector(viewModel, 2))
    } else {
        flow = CommentRepositories.get().pagedCommentsFlow(workId)
        flow.collect(StateCollector(viewModel, 2))
    }
}
