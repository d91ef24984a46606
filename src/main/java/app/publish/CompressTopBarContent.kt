/*
 * Shows the publish button in a top-bar row and gives it a remembered MultiStepAction in mode 0,
 * so a click saves the edited content through StatusViewModel.
 */
package app.publish

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.entity.Content
import app.ui.actions.ActionButtons

internal class CompressTopBarContent(
    private val title: String,
    private val subtitle: String,
    private val pageInfo: Content,
    private val isFavorite: Boolean,
    private val footer: String,
    private val tag: String,
    private val viewModel: StatusViewModel,
    private val isEnabled: Boolean,
    private val isVisible: Boolean,
    private val isBusy: Boolean,
    private val enabledState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Keyed on the seven values passed to the action, so one instance survives recompositions
        // until any of them changes; the four enable inputs only feed enabled below.
        val action =
            remember(
                title,
                subtitle,
                pageInfo,
                isFavorite,
                footer,
                tag,
                viewModel,
            ) {
                // Arguments go in by position: title and subtitle fill the cover-path and
                // old-cover slots, footer becomes the saved title and tag the video URL.
                MultiStepAction(
                    title,
                    subtitle,
                    pageInfo,
                    isFavorite,
                    footer,
                    tag,
                    viewModel,
                )
            }

        // Enabled only when isEnabled and isVisible hold while isBusy and enabledState.value are
        // both false.
        ActionButtons.PublishButton(
            action,
            enabled = isEnabled && isVisible && !isBusy && !enabledState.value,
            content = PublishComposables.SearchLambda,
        )
    }
}
