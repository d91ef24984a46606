/*
 * Shows one app-bar action only when the action list has entries, choosing r or y by showBack; the
 * list gates the action but its items are never rendered.
 */
package app.publish

import M0.r
import M0.y
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import f1.u_2

@Composable
fun AppBarActions(
    actions: List<MenuAction>?,
    showBack: Boolean,
    onBack: (Boolean) -> Unit,
    scrollBehavior: u_2?,
) {
    if (!actions.isNullOrEmpty()) {
        if (showBack) {
            // scrollBehavior only keys the remember, so a new scroll behavior rebuilds the click
            // lambda.
            val onClick = remember(onBack, showBack, scrollBehavior) { { onBack(showBack) } }
            r(onClick, content = primaryActionContent)
        } else {
            val onClick = remember(onBack, showBack) { { onBack(showBack) } }
            y(onClick, content = secondaryActionContent)
        }
    }
}
