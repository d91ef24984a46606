/*
 * Renders a PublishButton and a ReEditMoreButton in a row, and both share the same enablement
 * rule. Each button's click handler is a ScreenAction built from the same eighteen captured
 * values. The handlers differ only in the trailing case argument: 0 for PublishButton and 1 for
 * ReEditMoreButton. remember keeps each handler across recompositions and rebuilds it only when
 * one of those eighteen keys changes.
 */
package app.publish

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.article.MultiLambda
import app.cache.CacheStore
import app.config.AppSettings
import app.config.PlayerViewModel
import app.entity.ContentConfig
import app.request.PublishRequest
import app.ui.actions.PublishButton
import kotlinx.coroutines.CoroutineScope

class TopAppBarContent3(
    val settings: PlayerViewModel,
    val enabled: Boolean,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val menuState: CacheStore,
    val searchQuery: String,
    val compact: Boolean,
    val scrollable: Boolean,
    val colors: PublishRequest,
    val typography: ContentConfig,
    val label: String,
    val onBack: (Any?) -> Any?,
    val onMenuClick: CoroutineScope,
    val onSearch: (Any?) -> Any?,
    val onSettings: (Any?) -> Any?,
    val onClose: (Any?) -> Any?,
    val navigator: MultiLambda,
    val context: Context
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // When AppSettings reports Android, the actions also require settings.isPlaying(); on any
        // other platform this gate is always open.
        val canAction = if (AppSettings.isAndroid()) settings.isPlaying() else true

        // Actions need a title and at least a subtitle or a description
        val isActionEnabled = canAction && enabled &&
            title != null &&
            (subtitle != null || description != null)

        PublishButton(
            onClick = remember(
                title, settings, subtitle, menuState, searchQuery,
                compact, scrollable, colors, typography,
                description, label, onBack, onMenuClick,
                onSearch, onSettings, onClose, navigator, context
            ) {
                ScreenAction(
                    title, settings, subtitle, menuState, searchQuery,
                    compact, scrollable, colors, typography,
                    description, label, onBack, onMenuClick,
                    onSearch, onSettings, onClose, navigator, context, 0
                )
            },
            enabled = isActionEnabled
        )
        ReEditMoreButton(
            onClick = remember(
                title, settings, subtitle, menuState, searchQuery,
                compact, scrollable, colors, typography,
                description, label, onBack, onMenuClick,
                onSearch, onSettings, onClose, navigator, context
            ) {
                ScreenAction(
                    title, settings, subtitle, menuState, searchQuery,
                    compact, scrollable, colors, typography,
                    description, label, onBack, onMenuClick,
                    onSearch, onSettings, onClose, navigator, context, 1
                )
            },
            enabled = isActionEnabled
        )
    }
}
