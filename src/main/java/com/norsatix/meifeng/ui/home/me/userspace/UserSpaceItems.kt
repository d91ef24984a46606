package com.norsatix.meifeng.ui.home.me.userspace

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.repository.followIds
import com.norsatix.meifeng.data.repository.loginUser
import com.norsatix.meifeng.ui.home.me.manager.PostCard3

/**
 * The user space list over the header: a gap that shows the header and grows with the pull, the
 * user's card with the follow button (none on one's own space), the action row, then the works.
 */
internal fun LazyListScope.userSpaceItems(
    user: User,
    userId: Long,
    modifier: Modifier,
    onContentClick: (Long) -> Unit,
    navController: NavHostController,
    context: Context,
    viewModel: UserSpaceViewModel,
    density: Density,
    offset: Float,
    viewState: UserSpaceViewState,
) {
    // The header's 200dp plus the pull offset, which is in pixels: 60px at density 3 adds 20dp,
    // 220dp in all.
    item { Spacer(Modifier.height(200.dp + with(density) { offset.toDp() })) }
    item {
        Surface(Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                SpaceAvatar(userId, user.avatarUrl, user.nickName)
                Column(Modifier.weight(1f)) {
                    Text(user.nickName, fontWeight = FontWeight.Bold)
                    Text(user.intro ?: "")
                }
                // Null when no one is logged in, and null never equals userId, so the follow
                // button still shows.
                val fanId = loginUser?.id
                if (fanId != userId) {
                    // Null followIds counts as not followed.
                    if (followIds?.contains(userId) == true) {
                        TextButton(onClick = UnfollowClick(fanId, navController, context, viewModel, userId)) { Text("已关注") }
                    } else {
                        Button(onClick = FollowClick(fanId, navController, context, viewModel, userId)) { Text(stringResource(R.string.follow)) }
                    }
                }
            }
        }
    }
    item { with(UserActionsItem(user)) { invoke() } }
    // Null works draws no cards; content ids must not repeat, since a lazy list rejects duplicate
    // keys.
    items(viewState.works.orEmpty(), key = { it.content.id }) { item ->
        PostCard3(item, onContentClick, modifier)
    }
}
