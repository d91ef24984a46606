/*
 * Lays out the video publishing form as one scrolling column that also pads for the on-screen
 * keyboard: title, video source with a duration hint and preview, cover, draft and schedule, tags
 * and a pending media card. Each edited value is compared with its original counterpart.
 * markUnchanged receives the equality result for its section, and the input fields get null while
 * the value still matches the original, so only edits are echoed back. All state lives with the
 * caller and flows back out through the callbacks and viewModel.setError.
 */
package app.publish

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import org.jetbrains.compose.resources.stringResource

@Composable
private fun VideoEditorContent(
    paddingValues: PaddingValues,
    title: String,
    originalTitle: String,
    onTitleChange: (String) -> Unit,
    onTitleError: (String) -> Unit,
    videoUrl: String,
    originalVideoUrl: String,
    coverUrl: String,
    originalCoverUrl: String,
    isDraft: Boolean,
    onDraftChange: (Boolean) -> Unit,
    onScheduleChange: (Long?) -> Unit,
    viewModel: PublishVideoViewModel,
    scheduleEnabled: Boolean,
    tags: TagSelection,
    onTagsChange: (TagSelection) -> Unit,
    onVideoUrlChange: (String?) -> Unit,
    localVideoPath: String?,
    onLocalVideoChange: (String?) -> Unit,
    onCoverUrlChange: (String?) -> Unit,
    context: Context,
    uiState: State<PublishVideoUiState>
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .imePadding()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleField(
            modifier = Modifier.markUnchanged(title == originalTitle),
            title = title,
            onTitleChange = onTitleChange,
            onTitleError = onTitleError
        )
        Spacer()
        Column(
            modifier = Modifier.markUnchanged(videoUrl == originalVideoUrl),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VideoSourceInput(
                url = if (videoUrl == originalVideoUrl) null else videoUrl,
                onUrlChange = { onVideoUrlChange(it) },
                localPath = localVideoPath,
                onLocalPathChange = onLocalVideoChange,
                onError = viewModel::setError
            )
            // remember without keys builds the hint once and reuses it across recompositions, and
            // only the minimum duration number, MinVideoDurationSec, is drawn with
            // HighlightSpanStyle.
            val durationHint = remember {
                buildAnnotatedString {
                    append("(视频时长最少")
                    withStyle(HighlightSpanStyle) {
                        append(MinVideoDurationSec.toString())
                    }
                    append("秒)")
                }
            }
            Text(
                text = durationHint,
                color = Color.DarkGray,
                style = MaterialTheme.typography.labelMedium
            )
            VideoPreview(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(Color.Black)
            )
        }
        Spacer()
        Column(
            modifier = Modifier.markUnchanged(coverUrl == originalCoverUrl),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The cover is chosen by priority: a changed cover URL first, then the picked local
            // video, and otherwise the existing cover image from uiState.
            if (coverUrl != originalCoverUrl) {
                CoverPreview(coverUrl, { onCoverUrlChange(it) })
            } else if (localVideoPath != null) {
                CoverPreview(localVideoPath, onLocalVideoChange)
                TextButton(
                    onClick = { openVideo(context, localVideoPath) },
                    content = VideoCoverButtonContent
                )
            } else {
                // This branch expects uiState.value.coverImage to be set, since !! throws when it
                // is null.
                ImagePreviewList(listOf(uiState.value.coverImage!!))
            }
            Spacer()
            CoverUrlField(
                value = if (coverUrl == originalCoverUrl) null else coverUrl,
                onValueChange = { onCoverUrlChange(it) },
                onError = viewModel::setError
            )
        }
        Spacer()
        DraftToggle(
            label = stringResource(SaveDraftLabel),
            checked = isDraft,
            onCheckedChange = { checked ->
                onDraftChange(checked)
                if (!checked) onScheduleChange(null)
            }
        )
        if (isDraft) {
            // Schedule options exist only while the post is a draft.
            ScheduleOptions(viewModel, scheduleEnabled, onScheduleChange)
        }
        TagSelector(tags, onTagsChange)
        Spacer()
        // The media card shows only while pendingMedia is non-null.
        uiState.value.pendingMedia?.let { MediaFileCard(it) }
        VerticalSpacer(200)
    }
}
