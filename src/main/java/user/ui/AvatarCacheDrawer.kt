/*
 * Builds a cache-draw callback that lays out the first two characters of url as bold text and
 * registers a draw-behind step built from the measured layout. An instance is passed where a
 * one-argument function is expected, and invoke must receive a CacheDrawScope because it casts its
 * argument directly.
 */
package user.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import app.content.DatabaseQuery

class AvatarCacheDrawer(
    val url: String,
    val size: Float,
    val placeholderColor: Color,
    val fillColor: TextUnit,
    val layoutParams: TextMeasurer,
    val cornerRadius: Long,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as CacheDrawScope
        // take(2) keeps at most two characters, so "ab12" yields "ab" and a one-letter url yields
        // that letter.
        val request = AnnotatedString(url.take(2))
        // Fixed constraints make the layout exactly size by size pixels, truncating any fraction,
        // e.g. 40.7 gives 40.
        val intSize = Constraints.fixed(size.toInt(), size.toInt())

        // 配置文字样式
        val drawParams = TextStyle(
            color = placeholderColor,
            fontSize = fillColor,
            fontWeight = FontWeight.Bold,
        )

        // 按固定尺寸测量文字布局
        val shadowParams = layoutParams.measure(
            request,
            style = drawParams,
            constraints = intSize,
        )
        // 在内容下方绘制文字
        return scope.onDrawBehind(
            DatabaseQuery(
                cornerRadius,
                shadowParams, 6
            )
        )
    }
}
