/*
 * Row content for a top bar that remembers a click action and shows a publish button, rebuilding
 * the action only when its inputs change.
 */
package app.publish

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.actions.ActionButtons

class TopBarContent(
    val config: DefaultSessionModel,
    val isEnabled: Boolean,
    val title: String,
    val subtitle: String,
    val label: String,
    val timestamp: Long?,
    val isSelected: Boolean,
    val isVisible: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Non-short-circuit or makes every changed call run on each composition, which keeps
            // the composer's recorded slots in the same order.
            val invalid = composer.changedInstance(config) or
                composer.changed(isEnabled) or
                composer.changed(title) or
                composer.changed(subtitle) or
                composer.changed(label) or
                composer.changed(timestamp)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                val action = TopBarAction(config, isEnabled, title, subtitle, label, timestamp, 0)
                composer.updateRememberedValue(action)
                onClick = action
            }
            // isSelected and isVisible are left out of the remember key because they only feed the
            // third argument, which is true only when both are true.
            ActionButtons.PublishButton(
                onClick as () -> Unit,
                null,
                isSelected && isVisible,
                null,
                null,
                null,
                null,
                null,
                composer,
                0,
                1018,
            )
        } else {
            // Skipping jumps past the whole group and leaves the previously emitted button in
            // place.
            composer.skipToGroupEnd()
        }
    }
}
