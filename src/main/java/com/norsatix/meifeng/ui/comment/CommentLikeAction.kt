/*
 * Sends a like or a cleared reaction for one comment as a suspend action, calling requireLogin
 * before reading loginUser.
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
 * The liked flag is the requested new state: true sends LIKE, and false sends NULL, which clears
 * the reaction.
 */
internal class CommentLikeAction(
    private val navController: NavHostController,
    private val context: Context,
    private val viewModel: ContentDetailViewModel,
    private val comment: Comment,
    private val liked: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        requireLogin(navController, context)
        // Nothing is sent if loginUser is null when checked, so there is no retry.
        loginUser?.let {
            viewModel.sendCommentLike(
                it.id,
                comment.id,
                if (liked) LikeType.LIKE else LikeType.NULL
            )
        }
    }

}
