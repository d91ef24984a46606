/*
 * A composable top-bar slot that builds a CreateItemAction from its inputs and hands it to
 * ActionButtonHost. The button is enabled only while ready is true, busy is false and state holds
 * false.
 */
package app.publish

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.entity.ContentConfig
import app.entity.Content

@Composable
fun RowScope.TopAppBarContent(
    title: String?,
    subtitle: String,
    menuItem: Content,
    navigator: ReEditViewModel,
    enabled: Boolean,
    config: ContentConfig,
    visible: Boolean,
    timestamp: Long,
    path: String?,
    ready: Boolean,
    busy: Boolean,
    state: State<Boolean>
) {
    // Every input the action captures is a key, so a change in any of them rebuilds the action.
    // Because ready, busy and state only affect enabled, they are not keys.
    val action = remember(title, subtitle, menuItem, navigator, enabled, config, visible, timestamp, path) {
        CreateItemAction(
            title = title,
            originalTitle = subtitle,
            config = menuItem,
            scope = navigator,
            enabled = enabled,
            uiState = config,
            flag = visible,
            timestamp = timestamp,
            path = path
        )
    }

    ActionButtonHost(
        action = action,
        enabled = ready && !busy && !state.value
    )
}
