package app.ui.draw

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Holds shared shadow sizes and composables that draw a shadow shape behind an empty Spacer,
 * optionally wrapped in ColoredShadowContent with a color.
 */
object ShadowDefaults {
    /**
     * With a radius of 25 dp, spread works out to 50 / 2.4142137 ≈ 20.71 dp.
     */
    val radius: Dp = 25.dp

    // 2.4142137 is 1 + sqrt(2).
    val spread: Dp = radius * 2.0f / 2.4142137f

    @Composable
    fun coloredShadow(
        color: Color,
        modifier: Modifier,
    ) {
        // The color goes to ColoredShadowContent, which gets the plain shadow as its content.
        ColoredShadowContent(color) {
            shadow(modifier)
        }
    }

    @Composable
    fun shadow(modifier: Modifier) {
        // The box is spread wide and radius tall, about 20.71 × 25 dp, and drawShadowShape paints
        // inside that area.
        Spacer(modifier.size(width = spread, height = radius).drawBehind { drawShadowShape() })
    }
}
