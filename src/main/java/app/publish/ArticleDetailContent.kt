/*
 * Lays out a vertically scrolling, horizontally centered form for editing a publish entry. From
 * top to bottom it shows a title input, a video link row with a minimum-duration hint and optional
 * placeholder, a cover image, a cover link row, an expandable options section, the settings, and a
 * video info card. Every value comes in as a parameter and every edit goes back out through the
 * matching callback. Link sections report validation errors through viewModel.setError.
 */
package app.publish

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.entity.PublishSettings
import app.resources.toggleLabelResource
import app.settings.minVideoDurationSeconds
import app.theme.EmphasisStyle
import app.ui.SectionSpacer
import app.ui.VerticalSpacer
import app.validation.isValidLink
import org.jetbrains.compose.resources.stringResource

@Composable
fun ArticleDetailContent(
    padding: PaddingValues,
    title: String,
    onTitleChange: (String) -> Unit,
    onTitleCommit: (String) -> Unit,
    videoLink: String?,
    coverLink: String?,
    thumbnail: String?,
    optionsExpanded: Boolean,
    onOptionsExpandedChange: (Boolean) -> Unit,
    onOptionChange: (Boolean) -> Unit,
    viewModel: VideoPublishViewModel,
    optionSelected: Boolean,
    settings: PublishSettings,
    onSettingsChange: (PublishSettings) -> Unit,
    onVideoLinkChange: (String) -> Unit,
    onThumbnailChange: (String) -> Unit,
    onCoverChange: (String) -> Unit,
    context: Context,
    uiState: State<VideoFormState>,
) {
    Column(
        modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitleInput(title, onTitleChange, onTitleCommit)
        SectionSpacer()
        Row(verticalAlignment = Alignment.CenterVertically) {
            // VideoLinkSection receives the link only when isValidLink accepts it, and null
            // otherwise. LinkField beside it gets the raw text so the user can keep editing an
            // invalid link.
            VideoLinkSection(
                videoLink?.takeIf { isValidLink(it) },
                onVideoLinkChange,
                thumbnail,
                onThumbnailChange,
                viewModel::setError,
            )
            LinkField(videoLink, onVideoLinkChange, "\u5916\u94fe\u89c6\u9891")
        }
        // Because remember has no keys, the hint is built on first composition and reused
        // afterwards. minVideoDurationSeconds is therefore read once, not on each recomposition.
        val durationHint = remember {
            buildAnnotatedString {
                append("(\u89c6\u9891\u65f6\u957f\u6700\u5c11")
                withStyle(EmphasisStyle) {
                    append(minVideoDurationSeconds().toString())
                }
                append("\u79d2)")
            }
        }
        Text(durationHint, color = Color.Gray, style = MaterialTheme.typography.labelMedium)
        // Any non-null link shows the black 16:9 box, whether or not it passes isValidLink.
        if (videoLink != null) {
            VideoPlaceholder(Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color.Black))
        }
        SectionSpacer()
        // Without a cover link, the thumbnail is shown together with its action button
        coverLink?.let { CoverImage(it, onCoverChange) } ?: thumbnail?.let {
            CoverImage(it, onCoverChange)
            // The action is re-created only when the context or the thumbnail string changes, so
            // the Button keeps the same onClick across other recompositions.
            val openThumbnail = remember(context, it) { ContextLinkAction(context, it, 0) }
            Button(onClick = openThumbnail, content = ThumbnailButtonContent)
        }
        SectionSpacer()
        Row(verticalAlignment = Alignment.CenterVertically) {
            CoverLinkSection(coverLink?.takeIf { isValidLink(it) }, onCoverChange, viewModel::setError)
            LinkField(coverLink, onCoverChange, "\u5916\u94fe\u5c01\u9762")
        }
        SectionSpacer()
        val toggleLabel = stringResource(toggleLabelResource())
        // The handler is kept while both callbacks stay the same instances. Passing fresh lambdas
        // on every recomposition would rebuild it each time.
        val onToggle = remember(onOptionsExpandedChange, onOptionChange) {
            ToggleHandler(onOptionsExpandedChange, onOptionChange, 4)
        }
        ToggleRow(toggleLabel, optionsExpanded, onToggle)
        // OptionSection is composed only while expanded, but SettingsSection below is always
        // shown.
        if (optionsExpanded) {
            OptionSection(viewModel, optionSelected, onOptionChange)
        }
        SettingsSection(settings, onSettingsChange)
        SectionSpacer()
        // Reading uiState.value here makes this composable recompose when the state changes. The
        // card is skipped while videoInfo is null.
        uiState.value.videoInfo?.let { VideoInfoCard(it) }
        VerticalSpacer(200)
    }
}
