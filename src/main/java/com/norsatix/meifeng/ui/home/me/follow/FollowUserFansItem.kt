/*
 * Draws one row of a lazy list of users: a divider above every row but the first, then avatar,
 * nickname and a right-aligned button. The row takes the user at index from items and reads
 * followIds from viewState to pick a follow or unfollow button. Either button sends currentUser's
 * id and the row user's id to viewModel.
 */
package com.norsatix.meifeng.ui.home.me.follow

import androidx.compose.foundation.clickable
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

internal class FollowUserFansItem(
    private val items: List<User>,
    private val modifier: Modifier,
    private val navController: NavHostController,
    private val viewState: State<FanViewState>,
    private val viewModel: FollowViewModel,
    private val currentUser: User,
) {
    /**
     * index must lie within items, or the list lookup throws.
     */
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val name: User = this.items[index]
        Column {
            // Skipping index 0 puts dividers only between rows, never above the first.
            if (index != 0) {
                Divider()
            }
            // The caller's modifier comes first, then clickable, so a tap anywhere on the row runs
            // the handler built from navController and this user.
            Row(Modifier
                .then(modifier)
                .clickable(
                    onClick = FanProfileClick(
                        navController,
                        name))) {
                CommentAvatar(name.id, name.avatarUrl, name.nickName)
                Text(text = name.nickName)
                // fillMaxWidth takes the row's remaining width and wrapContentWidth(Alignment.End)
                // pushes the button to its right edge.
                Box(Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.End)) {
                    // Reading viewState.value during composition makes a changed followIds set
                    // recompose this row and swap the button.
                    val followIds = viewState.value.followIds
                    // Only offer following when the follow list is loaded and lacks this user
                    if (followIds != null && !followIds.contains(name.id)) {
                        Button(onClick = UserFocusFollow(viewModel, currentUser, name)) {
                            Text(text = "关注")
                        }
                    } else {
                        // Reached when followIds contains the user and also while followIds is
                        // still null.
                        Button(onClick = UserFocusUnfollow(viewModel, currentUser, name)) {
                            Text(text = "已关注")
                        }
                    }
                }
            }
        }
    }
}
