/*
 * Builds the scrolling body of the video detail screen as a LazyListScope extension. Invoking it
 * adds rows in a fixed order: a sticky player header, the title, the authors (when any exist), the
 * interaction row, and then the comments. All constructor values are captured once, so a new
 * instance is needed whenever the content, view state or callbacks change. Player objects and the
 * full-screen callback go only to the header; the view model goes to the interaction row and the
 * comments.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.ui.comment.comments
import com.norsatix.meifeng.ui.contentdetail.Author
import com.norsatix.meifeng.ui.contentdetail.Authors
import com.norsatix.meifeng.ui.contentdetail.ContentDetailViewModel
import com.norsatix.meifeng.ui.contentdetail.ContentDetailViewState
import com.norsatix.meifeng.ui.contentdetail.UserContentInteraction3

internal class VideoScreenContent(
    private val content: Content,
    private val onReplyCommentChange: (CommentWithUser?) -> Unit,
    private val viewModel: ContentDetailViewModel,
    private val contentPath: String,
    private val exoPlayer: ExoPlayer,
    private val playerView: PlayerView,
    private val isFullScreenSet: (Boolean) -> Unit,
    private val viewState: ContentDetailViewState,
    private val contentId: Long
) :
    (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) = with(lazyColumn) {
        // A sticky header stays pinned at the top while the rows below it scroll, so the player
        // remains visible above the title and comments.
        stickyHeader {
            VideoScreenStickyHeader(contentPath, exoPlayer, playerView, isFullScreenSet).invoke(this)
        }
        // The title doubles as the row key, so the row's identity depends on the title text. The
        // spacers give 5dp of padding above and below it.
        item(key = content.title) {
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = content.title,
                modifier = Modifier.padding(start = 20.dp, end = 15.dp),
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
        val authors = viewState.contentWithAuthors?.authors
        // A null contentWithAuthors or an empty list adds no row. For example, one author renders
        // Author, and three authors render Authors.
        if (!authors.isNullOrEmpty()) {
            item(key = authors) {
                if (authors.size == 1) {
                    Author(authors.first(), modifier = Modifier.padding(start = 20.dp, end = 15.dp))
                } else {
                    Authors(authors, modifier = Modifier.padding(start = 20.dp, end = 15.dp))
                }
            }
        }
        // This row has no key, so the list identifies it by its position.
        item {
            UserContentInteraction3(
                contentId = contentId,
                viewModel = viewModel,
                modifier = Modifier.padding(start = 20.dp, end = 15.dp)
            )
        }
        // Comments are appended last and receive the reply callback, so they follow the
        // interaction row.
        comments(onReplyCommentChange, viewModel)
    }
}
