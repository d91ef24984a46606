/*
 * Renders one feed entry for cached content with its authors. ItemContent stacks a cover card, a
 * bold title and a time/author line inside ContentAction. PostCard chooses between a gray
 * placeholder icon and the real cover, based on whether the content is invalid and on
 * LocalShowInvalidCover. On video covers it overlays a duration badge. A long press on the cover
 * sends a CoverPreview to the caller through longPressClickable, a pointer loop that fires when no
 * release or cancellation arrives within the timeout.
 */
package app.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.crop.DatabaseConstants
import app.crop.ImageType
import app.entity.VideoDetail
import app.icons.AppIcons
import app.model.detail
import app.model.isInvalid
import app.strings.StringResources
import app.style.coverModifier
import app.ui3.CachedImage
import app.ui3.CoverPreview
import app.ui3.formatTime
import org.jetbrains.compose.resources.stringResource

/**
 * Press length in milliseconds before a press counts as long; also passed as a key to remember in
 * longPressClickable.
 */
private const val LONG_PRESS_TIMEOUT_MILLIS = 400L

// When true, covers of invalid content are still drawn instead of the placeholder icon.
val LocalShowInvalidCover = staticCompositionLocalOf { false }

@Composable
fun showPlaceholder(
    modifier: Modifier,
) {
    Icon(
        imageVector = AppIcons.placeholder(),
        contentDescription = "无效封面",
        modifier = modifier,
        tint = Color.Gray,
    )
}

@Composable
fun ItemContent(
    item: ContentSimpleWithAuthorsSimple,
    scrolled: Boolean,
    modifier: Modifier,
    onItemTap: (CoverPreview) -> Unit,
) {
    // Items with an empty author list render nothing. onItemTap is passed on as PostCard's
    // long-press callback, so it is reached only through long presses.
    if (item.authors.firstOrNull() == null) return
    ContentAction(
        item = item,
        scrolled = scrolled,
        modifier = modifier,
    ) {
        PostCard(item, onItemTap)
        ItemTitle(item)
        ItemHeader(item)
    }
}

@Composable
fun ItemCover(
    selectedItem: ContentSimpleWithAuthorsSimple,
    modifier: Modifier,
) {
    val content = selectedItem.content
    val kind = content.type

    // Requires a non-null cover, because the cover is force-unwrapped; PostCard calls this only
    // after checking that the cover is neither null nor empty.
    CachedImage(
        modifier = modifier,
        itemId = content.id,
        imageType = when (kind) {
            DatabaseConstants.VIDEO -> ImageType.VideoCover
            DatabaseConstants.EVENT -> ImageType.ActivityCover
            DatabaseConstants.ACTIVITY -> ImageType.ActivityCover
            DatabaseConstants.ARTICLE -> ImageType.ArticleCover
            DatabaseConstants.COLUMN -> ImageType.ArticleCover
            DatabaseConstants.NOTE -> ImageType.ArticleCover
            else -> ImageType.ArticleCover
        },
        cover = content.cover!!,
        contentDescription = stringResource(StringResources.cover),
        scale = ContentScale.Crop,
    )
}

@Composable
fun ItemHeader(item: ContentSimpleWithAuthorsSimple) {
    val data = item.content
    val time = data.time
    val dot = stringResource(StringResources.dot)
    val authorString = stringResource(StringResources.author)

    // Joins the time, the dot string, a literal middle dot, the author name and the author label,
    // each separated by a space.
    Text(
        text = "$time $dot · ${data.authorName} $authorString",
    )
}

@Composable
fun PostCard(
    item: ContentSimpleWithAuthorsSimple,
    onLongTap: (CoverPreview) -> Unit = {},
) {
    val content = item.content
    val id = content.id
    val period = content.type
    val cover = content.cover

    val showInvalidCover = LocalShowInvalidCover.current
    val invalid = content.isInvalid()

    // A null or empty cover draws nothing here, not even the placeholder.
    if (!cover.isNullOrEmpty()) {
        // Invalid content shows the placeholder unless LocalShowInvalidCover is true; the
        // placeholder gets no long-press handler.
        if (invalid && !showInvalidCover) {
            showPlaceholder(coverModifier())
        } else {
            val fullModifier = Modifier
                .longPressClickable { onLongTap(CoverPreview(id, cover, period)) }

            Box(
                modifier = fullModifier,
            ) {
                ItemCover(item, coverModifier())
                if (period == DatabaseConstants.VIDEO) {
                    // The duration is in milliseconds; a missing or non-video detail gives 0.
                    // Integer division turns 125500 into 125 seconds for formatTime.
                    val durms = (content.detail() as? VideoDetail)?.duration ?: 0
                    val timeText = formatTime(durms / 1000)

                    // Pinned to the bottom-end corner over a 40% black backdrop so the white text
                    // stays readable on any cover.
                    Text(
                        text = timeText,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 2.dp)
                            .drawBehind { drawRect(Color.Black.copy(alpha = 0.4f)) }
                            .testTag("PostCardTime"),
                        color = Color.White,
                        fontWeight = FontWeight.Light,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

@Composable
fun ItemTitle(
    item: ContentSimpleWithAuthorsSimple,
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
) {
    val content = item.content
    val title = content.title
    // A blank title renders nothing, so the header follows the cover directly.
    if (title.isBlank()) return

    // Titles of invalid content are drawn in gray; otherwise the color comes from the text style.
    Text(
        text = title,
        modifier = modifier,
        color = if (content.isInvalid()) Color.Gray else Color.Unspecified,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = LocalTextStyle.current.copy(
            lineHeightStyle = LineHeightStyle(
                LineHeightStyle.Alignment.Proportional,
                LineHeightStyle.Trim.FirstLineTop,
                LineHeightStyle.Mode.Fixed,
            )
        ),
    )
}

// 长按处理
@Composable
fun Modifier.longPressClickable(
    onLongTap: () -> Unit
): Modifier {
    // Wrapping the callback in State lets the remembered handler always call the latest lambda
    // without being rebuilt.
    val currentOnLongTap = rememberUpdatedState(onLongTap)

    // Both keys stay the same across recompositions, so the handler is created only once for this
    // call site.
    val handler = remember(LONG_PRESS_TIMEOUT_MILLIS, currentOnLongTap) {
        PointerInputEventHandler {
            awaitPointerEventScope {
                while (true) {
                    val down = awaitFirstDown()
                    // Returns null only if the timeout passes before release or cancellation; a
                    // quick tap returns the change and triggers nothing.
                    val upOrCancel = withTimeoutOrNull(LONG_PRESS_TIMEOUT_MILLIS) {
                        waitForUpOrCancellation()
                    }
                    if (upOrCancel == null) {
                        // The down is consumed before the callback runs. The loop then waits for
                        // the next press.
                        down.consume()
                        currentOnLongTap.value.invoke()
                    }
                }
            }
        }
    }
    // The Unit key keeps the pointer-input coroutine from restarting, which is safe because the
    // handler reads the callback through State.
    return pointerInput(Unit, handler)
}
