/*
 * Builds composable lambdas for a chat screen: a drag callback that moves one selection handle of
 * a text field, a send button, and the body of a chat bubble picked by the message's numeric type.
 * ChatBubbleContent draws images for type 1, a video thumbnail with a play icon for type 2, audio
 * controls for type 3, and plain text for anything else, including a null type. The audio controls
 * read and drive the shared ChatAudioPlayer.get() instance. They show its progress, pause and
 * speed only when the player's currentKey equals this message's key.
 */
package app.chat.bubble

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chat.audio.ChatAudioPlayer
import app.chat.input.SendButtonLabel
import app.chat.model.ChatMessage
import app.chat.model.mediaInfo
import app.ui.image.ImageKind
import app.ui.image.RemoteImage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns a callback for one handle's drag events. Each call adds the event's drag amount to
 * dragTotalDistance, which holds an Offset packed into a Long. The handle is then placed at
 * dragBeginPosition plus that running total. Nothing here resets either Ref, so the total keeps
 * growing across calls.
 */
fun selectionHandleDrag(
    selectionState: TextFieldSelectionState,
    dragTotalDistance: Ref.LongRef,
    dragBeginPosition: Ref.LongRef,
    handle: Handle,
    isStartHandle: Boolean,
): (PointerInputChange, Offset) -> Unit = { _, dragAmount ->
    dragTotalDistance.element = (Offset(dragTotalDistance.element) + dragAmount).packedValue
    val textLayoutState = selectionState.textLayoutState
    val textFieldState = selectionState.textFieldState
    val layoutResult = textLayoutState.layoutResult
    if (layoutResult != null) {
        // Runs only when the text has a layout. Drags made while layoutResult is null are still
        // added to the total, so the handle catches up on the next laid-out event.
        val multiParagraph = layoutResult.multiParagraph
        // Places the handle at the begin position plus the total drag. For example, a begin of
        // (10, 40) and a total of (25, -3) give (35, 37).
        selectionState.updateHandleDragging(
            handle,
            Offset(dragBeginPosition.element) + Offset(dragTotalDistance.element),
        )
        // The dragged handle follows the pointer, the other one keeps its current offset
        val startOffset = if (isStartHandle) {
            // Turns the dragged handle's position into a character offset in the laid-out text.
            multiParagraph.getOffsetForPosition(selectionState.handleDragPosition)
        } else {
            textFieldState.visualText.selection.start
        }
        val endOffset = if (isStartHandle) {
            textFieldState.visualText.selection.end
        } else {
            multiParagraph.getOffsetForPosition(selectionState.handleDragPosition)
        }
        // Saved before updateSelection so the check below can compare the old selection with the
        // new one.
        val previousSelection = textFieldState.visualText.selection
        // isStartHandle tells updateSelection which end is moving. CharacterWithWordAccelerate is
        // the adjustment it applies to the raw offsets.
        val newSelection = selectionState.updateSelection(
            textFieldState.visualText,
            startOffset,
            endOffset,
            isStartHandle,
            SelectionAdjustment.CharacterWithWordAccelerate,
            false,
            false,
            {},
        )
        // Rejects a result that would collapse an existing range. With a selection of 3..8,
        // dragging the start to 8 yields 8..8, which is ignored, so 3..8 stays. A selection that
        // is already collapsed accepts any result.
        if (previousSelection.collapsed || !newSelection.collapsed) {
            textFieldState.selectCharsIn(newSelection)
        }
    }
}

/**
 * The button is enabled only when text has a non-whitespace character and no send is in progress.
 * A click sends the text captured when this lambda was built.
 */
fun sendButtonContent(
    text: String,
    isSending: Boolean,
    onSend: (String) -> Unit,
    scope: CoroutineScope,
    onTextChange: (String) -> Unit,
): @Composable () -> Unit = {
    TextButton(
        onClick = {
            scope.launch { onSend(text) }
            onTextChange("")
        },
        enabled = !text.isBlank() && !isSending,
        content = SendButtonLabel,
    )
}

/**
 * Chooses the bubble body from message.type. A null type, or any value other than 1, 2 or 3, falls
 * through to the text branch.
 */
fun ChatBubbleContent(
    message: ChatMessage,
    onImageClick: (ChatMessage) -> Unit,
    onVideoClick: (ChatMessage) -> Unit,
    scope: CoroutineScope,
    isMine: Boolean,
): @Composable () -> Unit = {
    val type = message.type
    if (type != null && type.toInt() == 1) {
        // aspectRatio is null if either dimension is missing or not positive. For example, width
        // 400 and height 0 give null.
        val media = message.mediaInfo()
        val width = media.width
        val height = media.height
        val aspectRatio = if (width != null && height != null && width > 0 && height > 0) {
            width.toFloat() / height
        } else {
            null
        }
        // Images whose aspect ratio falls outside the allowed range are cropped
        var contentScale = ContentScale.Crop
        // Only a known ratio outside the allowed range is cropped. A ratio inside the range, or no
        // ratio at all, uses Fit.
        if (aspectRatio != null) {
            if (ChatBubbleDefaults.MinImageAspectRatio <= aspectRatio && aspectRatio <= ChatBubbleDefaults.MaxImageAspectRatio) {
                contentScale = ContentScale.Fit
            }
        } else {
            contentScale = ContentScale.Fit
        }
        // The box's ratio is clamped into the allowed range. An out-of-range image gets the
        // nearest allowed shape and Crop fills it. Without a ratio, no aspectRatio modifier is
        // added.
        val modifier = Modifier.fillMaxWidth().padding(4.dp).then(
            if (aspectRatio != null) {
                Modifier.aspectRatio(
                    aspectRatio.coerceIn(ChatBubbleDefaults.MinImageAspectRatio, ChatBubbleDefaults.MaxImageAspectRatio),
                )
            } else {
                Modifier
            },
        )
        RemoteImage(
            modifier = modifier.clickable { onImageClick(message) },
            id = message.id,
            kind = ImageKind.ChatImg,
            url = media.url,
            contentScale = contentScale,
        )
    } else if (type != null && type.toInt() == 2) {
        // The video bubble has a fixed height of 160.dp. The thumbnail is drawn only when
        // thumbnailUrl is non-null, and the play icon is drawn in either case.
        val thumbnailUrl = message.mediaInfo().thumbnailUrl
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .padding(4.dp)
                .testTag("ChatVideoBubble")
                .clickable { onVideoClick(message) },
            contentAlignment = Alignment.Center,
        ) {
            if (thumbnailUrl != null) {
                RemoteImage(
                    modifier = Modifier.fillMaxSize(),
                    id = message.id,
                    kind = ImageKind.ChatImg,
                    url = thumbnailUrl,
                    contentScale = ContentScale.Crop,
                )
            }
            // Drawn after the thumbnail, so it sits centered on top of it inside the Box.
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = "\u64ad\u653e\u89c6\u9891",
                modifier = Modifier.size(48.dp),
                tint = Color.White.copy(alpha = 0.9f),
            )
        }
    } else if (type != null && type.toInt() == 3) {
        // isPlaying can be true only for the message currently loaded in the player.
        val isCurrent = ChatAudioPlayer.get().currentKey.value == message.key
        val isPlaying = isCurrent && ChatAudioPlayer.get().isPlaying.value
        // Remembered per bubble: while the slider is dragged, seekProgress overrides the player's
        // progress.
        val seeking = remember { mutableStateOf(false) }
        val seekProgress = remember { mutableStateOf(0f) }
        // Prefers the duration from mediaInfo and falls back to message.duration.
        val duration = message.mediaInfo().duration ?: message.duration
        // The progress comes from the slider while seeking, from the player for the current
        // message, and is 0 otherwise. With a duration of 30 and a progress of 0.25, the label
        // below shows (30 × 0.75).toInt() = 22.
        val progress = if (seeking.value) seekProgress.value else if (isCurrent) ChatAudioPlayer.get().progress.floatValue else 0f
        // Remaining seconds while this message is the one loaded in the player
        val durationText = if (isCurrent && duration != null) {
            "${(duration * (1.0f - progress)).toInt()}\""
        } else {
            // A message that is not current shows its full duration with a quote suffix, or a
            // fixed label when the duration is null.
            duration?.let { "$it\"" } ?: "\u8bed\u97f3"
        }
        Column(
            modifier = Modifier.padding(12.dp).widthIn(min = 140.dp).testTag("ChatAudioBubble"),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = "\u64ad\u653e\u97f3\u9891",
                    modifier = Modifier
                        .size(24.dp)
                        .testTag(if (isPlaying) "ChatAudioPlaying" else "ChatAudioPlay")
                        .clickable {
                            // The action depends on isPlaying and isCurrent as read at
                            // composition. A playing message is paused, a current but paused one
                            // is resumed, and any other message starts playing.
                            scope.launch {
                                when {
                                    isPlaying -> ChatAudioPlayer.get().pause()
                                    isCurrent -> ChatAudioPlayer.get().resume()
                                    else -> ChatAudioPlayer.get().play(message)
                                }
                            }
                        },
                )
                // The speed label appears only for the current message. Tapping it calls nextSpeed
                // on the player.
                if (isCurrent) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "${ChatAudioPlayer.get().speed.floatValue}x",
                        modifier = Modifier.testTag("ChatAudioSpeed").clickable { ChatAudioPlayer.get().nextSpeed() },
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            Row(
                modifier = Modifier.padding(top = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Dragging only updates local state. On release, a seek happens only if this
                // message is current, and seeking is cleared. A slider on a message that is not
                // current therefore returns to 0.
                Slider(
                    value = progress,
                    onValueChange = {
                        seeking.value = true
                        seekProgress.value = it
                    },
                    modifier = Modifier.weight(1f).height(24.dp),
                    onValueChangeFinished = {
                        if (isCurrent) {
                            ChatAudioPlayer.get().seekTo(seekProgress.value)
                        }
                        seeking.value = false
                    },
                    colors = SliderDefaults.colors(
                        thumbColor = if (isMine) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary,
                        activeTrackColor = if (isMine) {
                            MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f)
                        } else {
                            MaterialTheme.colorScheme.primary
                        },
                        inactiveTrackColor = if (isMine) {
                            MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.3f)
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
                        },
                    ),
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = durationText,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    } else {
        // Fallback for a null or unrecognised type: the message content is shown as padded text.
        Text(
            text = message.content,
            modifier = Modifier.padding(16.dp),
        )
    }
}
