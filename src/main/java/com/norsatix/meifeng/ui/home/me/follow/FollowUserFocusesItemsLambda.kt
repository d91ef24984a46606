/*
 * Renders one row of a list of followed users, called once per list index with the lazy list's
 * item scope. Each row shows the user's avatar and nickname, opens that user when tapped, and ends
 * with a button that switches between following and unfollowing. The button reads the shared
 * follow-state held in the view state, while the follow and unfollow actions go through the view
 * model on behalf of the current user.
 */
package com.norsatix.meifeng.ui.home.me.follow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.ui.comment.CommentAvatar

internal class FollowUserFocusesItemsLambda(
    private val items: List<User>,
    private val modifier: Modifier,
    private val navController: NavHostController,
    private val viewState: State<FocusViewState>,
    private val viewModel: FollowViewModel,
    private val currentUser: User,
) {

    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must lie within the bounds of the items list; any other value throws here.
        val item = items[index]
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Separator between consecutive users, none above the first one
            if (index != 0) {
                Divider()
            }
            // Only the row gets the caller's modifier, not the outer column; tapping anywhere on
            // the row builds a navigation action for this user and invokes it at once.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable(enabled = true, onClickLabel = null, onClick = {
                        UserFocusNavigate(
                            navController, item
                        )()
                    }, role = null),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                CommentAvatar(item.id, item.avatarUrl, item.nickName)
                Text(text = item.nickName)
                // The box first fills the remaining width, then wraps its content and aligns it to
                // the end, which pushes the button to the right edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.End, unbounded = false),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A null followIds counts as not followed, so the row shows "关注" (follow),
                    // which follows; only a listed id shows "已关注" (followed), which unfollows.
                    if (viewState.value.followIds?.contains(item.id) == true) Button(
                        onClick = UserFocusUnfollow(viewModel, currentUser, item)
                    ) { Text(text = "已关注") } else Button(
                        onClick = UserFocusFollow(viewModel, currentUser, item)
                    ) { Text(text = "关注") }
                }
            }
        }
    }
}
