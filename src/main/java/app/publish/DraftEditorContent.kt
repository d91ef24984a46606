/*
 * Lays out the draft editor as one scrolling column: title input, media attachment, body text
 * input and a checkbox option, separated by dividers. It holds no state of its own. Every value
 * comes in as a parameter and every edit goes back out through the matching callback, so the
 * caller owns the draft. Media errors are passed to the view model's setError.
 */
package app.publish

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.resources.Res
import app.resources.publish_option_label
import app.ui.components.SectionDivider
import app.ui.components.SmallSpacer
import app.ui.components.VerticalSpacer
import org.jetbrains.compose.resources.stringResource

@Composable
fun DraftEditorContent(
    padding: PaddingValues,
    title: String,
    onTitleChange: (String) -> Unit,
    onTitleSubmit: (String) -> Unit,
    mediaId: Long,
    mediaName: String,
    mediaPath: String,
    onMediaChange: (String) -> Unit,
    viewModel: PublishViewModel,
    content: String,
    onContentChange: (String) -> Unit,
    onContentSubmit: (String) -> Unit,
    optionChecked: Boolean,
    onOptionCheckedChange: (Boolean) -> Unit,
) {
    // Padding and imePadding come before verticalScroll, so they inset the scroll viewport itself
    // instead of scrolling away with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .imePadding()
            .verticalScroll(rememberScrollState()),
    ) {
        SmallSpacer()
        TitleInputSection(title, onTitleChange, onTitleSubmit)
        MediaAttachmentSection(mediaId, mediaName, mediaPath, onMediaChange, viewModel::setError)
        SectionDivider()
        ContentInputSection(content, onContentChange, onContentSubmit)
        SectionDivider()
        // 整行可点击切换勾选状态
        Row(
            modifier = Modifier
                .toggleable(value = optionChecked, role = Role.Checkbox, onValueChange = onOptionCheckedChange)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onCheckedChange is null because the Row's toggleable already handles clicks; a
            // handler here would add a second click target for the same state.
            Checkbox(checked = optionChecked, onCheckedChange = null)
            Text(stringResource(Res.string.publish_option_label))
        }
        // A fixed 200-unit spacer at the end leaves extra scroll room below the last control.
        VerticalSpacer(200)
    }
}
