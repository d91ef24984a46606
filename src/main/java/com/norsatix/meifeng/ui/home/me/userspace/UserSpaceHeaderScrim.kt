/*
 * Builds the header backdrop: it derives the avatar URL, starts an effect that updates the
 * dominant color state from it, and draws a tinted gradient spacer.
 */
package com.norsatix.meifeng.ui.home.me.userspace

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.ui.components.DominantColorState
import com.norsatix.meifeng.utils.verticalGradientScrim

class UserSpaceHeaderScrim(
    private val user: User,
    private val dominantColorState: DominantColorState,
    private val userId: Long
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An empty avatarUrl gives null, which makes the effect reset colors; otherwise userId 5
        // and tag abc give fileBaseUrl + "?id=5&fileTag=abc&type=UserAvatar".
        val avatar = user.avatarUrl.takeIf { it.isNotEmpty() }
            ?.let { Graph.fileBaseUrl + "?id=$userId&fileTag=" + it + "&type=UserAvatar" }
        // Keyed on the URL, the effect restarts and refetches colors whenever the avatar changes
        // and cancels the earlier run.
        LaunchedEffect(
            avatar,
            remember(avatar, dominantColorState) {
                com.norsatix.meifeng.ui.home.me.userspace.UserSpaceAvatarColorEffect(avatar, dominantColorState)
            }::invoke
        )
        // Full-width 356dp spacer with a vertical scrim in the primary color at 38% alpha.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(356.dp)
                .verticalGradientScrim(
                    color = MaterialTheme.colors.primary.copy(alpha = 0.38f),
                    startYPercentage = 1f,
                    endYPercentage = 0f
                )
        )
    }
}
