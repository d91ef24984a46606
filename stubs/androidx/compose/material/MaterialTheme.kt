// Stand-in for compose material (M2) MaterialTheme, Colors and Typography, which are not served: the
// members callers read, taken from the material3 theme (subtitle1 is material3's titleMedium).
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object MaterialTheme {
    val colors: Colors
        @Composable get() = androidx.compose.material3.MaterialTheme.colorScheme.let {
            Colors(primary = it.primary, surface = it.surface)
        }

    val typography: Typography
        @Composable get() = Typography(subtitle1 = androidx.compose.material3.MaterialTheme.typography.titleMedium)
}

class Colors(val primary: Color, val surface: Color)

class Typography(val subtitle1: TextStyle)
