/*
 * Composables that show a user's avatar as a small or large circle, falling back to the nickname
 * or a plain box when there is no URL or the image fails to load. Each one remembers its sized,
 * clipped modifier and an error flag, keyed on the inputs that should rebuild them. The
 * avatarState range 10..99 decides between a gray box and a red border. CurrentUserCard reads the
 * current account and shows a login button when the nickname is empty.
 */
package user.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.account.UserCashOutEntity
import app.entity.UserEntity
import app.entity.UserSimple
import app.image.PublishRecord
import app.nav.NavHelper
import app.theme.defaultAvatarBrush
import api.CoverPreviewDefaults
import app.ui3.CachedImage
import app.ui3.CountLambda
import app.ui3.NavigateAction
import app.ui3.singleClickableModifier

@Composable
fun UserAvatarRow(
    user: UserSimple,
    userId: Long,
    avatarUrl: String?,
    nickName: String,
    modifier: Modifier = Modifier,
    addBorder: Boolean = true,
) {
    // Read from the composition, so the click action below follows whatever value is provided
    // there.
    val navHelper: NavHelper = CoverPreviewDefaults.primaryStyle.current
    // Keyed on avatarUrl so a new URL clears an earlier error; onError stores the error text here,
    // which switches the row to the nickname on the next recomposition.
    val avatarLoadError = remember(avatarUrl) { mutableStateOf<String?>(null) }

    // Rebuilt when the modifier, navHelper or userId changes.
    val finalModifier = remember(modifier, navHelper, userId) {
        val clippedModifier = modifier.size(smallAvatarSize).clip(CircleShape)
        singleClickableModifier(
            clippedModifier,
            CountLambda(navHelper, userId, 5)
        )
    }

    // The nickname shows when the URL is null or empty, or after any recorded load error.
    if (avatarUrl.isNullOrEmpty() || avatarLoadError.value != null) {
        NickNameText(
            nickName,
            finalModifier
        )
    } else {
        // 状态值在 10..99 之间时特殊显示
        val hasOnline = user.avatarState in 10..99
        val shouldShowOnline = addBorder && hasOnline
        // A gray box appears only when addBorder is set and the state is in range; with state 50
        // and addBorder false, the image gets a red rectangular border instead.
        if (!shouldShowOnline) {
            val finalUpdatedModifier = if (!hasOnline) {
                finalModifier
            } else {
                finalModifier.border(BorderStroke(1.dp, Color.Red), RectangleShape)
            }

            CachedImage(
                finalUpdatedModifier,
                curId = userId,
                useCache = PublishRecord.Avatar,
                imageUrl = avatarUrl,
                onError = {
                    avatarLoadError.value = it
                },
                contentScale = ContentScale.Crop
            )
        } else {
            Box(finalModifier.background(Color.Gray, RectangleShape))
        }
    }

}

/**
 * The small size is used by UserAvatarRow, the large one by both cards.
 */
val smallAvatarSize = DpSize(40.dp, 40.dp)
val largeAvatarSize = DpSize(100.dp, 100.dp)


@Composable
fun CurrentUserCard(
    modifier: Modifier = Modifier
) {
    // Nothing is drawn when there is no current user.
    val entity = UserCashOutEntity.currentUser()
    if (entity == null) {
        return
    }
    val userId = entity.id
    val nickname = entity.nickname
    val avatarState = entity.avatarState
    // A sweep gradient of two identical reds paints solid red for states 10..99; other states use
    // the default brush.
    val borderBrush = remember(avatarState) {
        if (avatarState in 10..99) {
            Brush.sweepGradient(listOf(Color.Red, Color.Red))
        } else {
            defaultAvatarBrush
        }
    }
    // Rebuilt when the modifier or brush changes.
    val mode = remember(modifier, borderBrush) {
        // Padding comes before size, so the 100dp circle sits inside a 10dp margin, and the border
        // is drawn along the same circle the clip uses.
        modifier.padding(10.dp)
            .size(largeAvatarSize)
            .border(3.dp, borderBrush, CircleShape)
            .clip(CircleShape)
            .clickable {}
    }
    // A null or empty nickname shows a login button instead of the avatar.
    if (nickname.isNullOrEmpty()) {
        val navHelper: NavHelper = CoverPreviewDefaults.primaryStyle.current
        TextButton(onClick = remember(navHelper) { NavigateAction(navHelper, 12) }) {
            Text("Login")
        }
    } else {
        // Keyed on nickname, so a different nickname starts again from false.
        val avatarLoadError = remember(nickname) {
            mutableStateOf(false)
        }

        CachedImage(
            mode.clickable { avatarLoadError.value = false },
            imageUrl = entity.avatar,
            curId = userId,
            useCache = PublishRecord.Avatar,
            onClick = {
                avatarLoadError.value = false
            },
            onError = {
                avatarLoadError.value = true
            },
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun NickNameText(
    nickName: String,
    modifier: Modifier,
) {
    Box(modifier) {
        Text(nickName)
    }
}

@Composable
fun UserCard(
    user: UserEntity,
    userId: Long,
    avatarUrl: String?,
    nickName: String,
    modifier: Modifier = Modifier,
    showAvatar: Boolean = true,
    onAvatarClick: ((UserEntity) -> Unit)? = null
) {


    // Keyed only on modifier; this is the same padded large circle as in CurrentUserCard, without
    // a border.
    val avatarModifier = remember(modifier) {
        modifier.padding(10.dp).size(largeAvatarSize).clip(CircleShape)
    }

    // Without a URL only an empty circle is drawn, with no nickname fallback.
    if (avatarUrl.isNullOrEmpty()) {
        Box(avatarModifier)
        return
    }

    val hasOnline = user.avatarState in 10..99

    // With showAvatar set and the state in 10..99, a gray box replaces the image.
    if (showAvatar && hasOnline) {
        Box(avatarModifier.background(Color.Gray, RectangleShape))
        return
    }



    // Keyed on avatarUrl, so a new URL clears an earlier failure and tries the image again.
    val avatarLoadError = remember(avatarUrl) { mutableStateOf(false) }

    if (avatarLoadError.value) {
        NickNameText(nickName, avatarModifier)
    } else {
        // The state can only be in range here when showAvatar is false, which adds a 3dp red
        // circular border.
        val imageModifier = if (hasOnline) {
            avatarModifier.border(BorderStroke(3.dp, Color.Red), CircleShape)
        } else {
            avatarModifier
        }
        CachedImage(
            modifier = imageModifier,
            curId = userId,
            useCache = PublishRecord.Avatar,
            imageUrl = avatarUrl,
            onClick = { onAvatarClick?.invoke(it) },
            onError = { avatarLoadError.value = true },
            contentScale = ContentScale.Crop
        )
    }
}
