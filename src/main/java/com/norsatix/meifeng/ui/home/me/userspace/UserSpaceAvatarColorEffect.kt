/*
 * Suspending effect body that loads dominant colors from the avatar URL, or resets the color state
 * when there is no URL.
 */
package com.norsatix.meifeng.ui.home.me.userspace

import com.norsatix.meifeng.ui.components.DominantColorState
import kotlinx.coroutines.CoroutineScope

class UserSpaceAvatarColorEffect(
    private val avatarUrl: String?,
    private val dominantColorState: DominantColorState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (avatarUrl != null) {
            dominantColorState.updateColorsFromImageUrl(avatarUrl)
        } else {
            dominantColorState.reset()
        }
    }
}
