/*
 * Shows a playback speed inside a row. Kind 0 prints the bare number; any other kind puts a fixed
 * prefix before it.
 */
package app.profile.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class SpeedLabel(
    private val kind: Int,
    private val value: Float
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            when (kind) {
                0 -> value.toString()
                1 -> "倍速$value"
                else -> "倍速$value"
            }
        )
    }
}
