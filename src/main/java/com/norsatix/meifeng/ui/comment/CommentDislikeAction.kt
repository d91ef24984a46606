/*
 * Sends a dislike or a cleared reaction for one comment as a suspend action that receives a
 * coroutine scope it never uses. It calls requireLogin first, then reads loginUser.
 */
package com.norsatix.meifeng.ui.comment

import androidx.navigation.NavHostController
import android.content.Context
import com.norsatix.meifeng.data.entity.Comment
import com.norsatix.meifeng.data.repository.loginUser
import com.norsatix.meifeng.ui.contentdetail.ContentDetailViewModel
import com.norsatix.meifeng.ui.contentdetail.LikeType
import com.norsatix.meifeng.ui.login.requireLogin
import kotlinx.coroutines.CoroutineScope

/**
 * The disliked flag is the requested new state: true sends DISLIKE, and false sends NULL, which
 * clears the reaction.
 */
internal class CommentDislikeAction(
    private val navController: NavHostController,
    private val context: Context,
    private val viewModel: ContentDetailViewModel,
    private val comment: Comment,
    private val disliked: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        requireLogin(navController, context)
        // Nothing is sent if loginUser is null after requireLogin returns.
        loginUser?.let {
            viewModel.sendCommentLike(
                it.id,
                comment.id,
                if (disliked) LikeType.DISLIKE else LikeType.NULL
            )
        }
    }

}
