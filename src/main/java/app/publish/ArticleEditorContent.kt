/*
 * Lays out the article publishing form as one vertically scrolling column: title, a cover URL
 * field with a picker, an optional cover preview, the rich text editor, a draft toggle with
 * schedule options, tags and any pending media card. It holds no state of its own. Every value
 * comes in as a parameter, and every edit goes out through the matching callback or
 * viewModel.setError, so the caller owns the form state.
 */
package app.publish

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource

@Composable
private fun ArticleEditorContent(
    paddingValues: PaddingValues,
    title: String,
    onTitleChange: (String) -> Unit,
    onTitleError: (String) -> Unit,
    coverUrl: String?,
    onCoverUrlChange: (String?) -> Unit,
    editorState: EditorState,
    editorController: f0.l_2,
    isDraft: Boolean,
    onDraftChange: (Boolean) -> Unit,
    onScheduleChange: (Long?) -> Unit,
    viewModel: PublishArticleViewModel,
    scheduleEnabled: Boolean,
    tags: TagSelection,
    onTagsChange: (TagSelection) -> Unit,
    uiState: State<PublishArticleUiState>
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleField(
            type = ContentType.Article,
            title = title,
            onTitleChange = onTitleChange,
            onTitleError = onTitleError
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            CoverUrlField(
                type = ContentType.Article,
                value = coverUrl?.takeIf { isValidUrl(it) },
                onValueChange = onCoverUrlChange,
                onError = viewModel::setError
            )
            CoverPickerButton(coverUrl, onCoverUrlChange)
        }
        if (coverUrl != null) {
            CoverPreview(coverUrl, onCoverUrlChange)
        }
        Spacer()
        ArticleEditor(
            state = editorState,
            modifier = Modifier.testTag("PublishArticleEditor"),
            controller = editorController
        )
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
            ScheduleOptions(viewModel, scheduleEnabled, onScheduleChange)
        }
        TagSelector(tags, onTagsChange)
        Spacer()
        // This is read from uiState on each recomposition, and the card appears only while
        // pendingMedia is non-null.
        uiState.value.pendingMedia?.let { MediaFileCard(it) }
        VerticalSpacer(200)
    }
}
