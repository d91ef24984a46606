/*
 * Measures an image-and-text block: it subcomposes the image slot, derives a box width and height
 * from the known image size, hands these to TextTransition for the text slot, and lays out the
 * text centred in a box as wide as the constraints and as tall as the text.
 */
package app.article2

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.image.ImageContentLambda
import app.placement.MarginLayoutPadding
import app.ui.TextStyleHolder

class ImageTextLayout(
    private val imageSize: IntSize?,
    private val contentId: Long,
    private val contentDescription: String,
    private val imageContent: (Any?) -> Unit,
    private val textStyle: TextStyleHolder,
    private val textContent: (Any?) -> Unit
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(subcomposeMeasureScope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val image = ImageContentLambda(contentId, contentDescription, imageContent, 5)

        // 测量图片
        subcomposeMeasureScope.subcompose("image", composableLambdaInstance(1904109880, true, image))
            .getOrNull(0)?.measure(constraints)

        var int: Int
        var max: Int

        val size = imageSize
        // With no known size, the box is half the available width with a 3:4 shape, so maxWidth
        // 1000 gives 500 by 666.
        if (size == null) {
            subcomposeMeasureScope.density
            int = (constraints.maxWidth * 0.5f).toInt()
            max = int * 4 / 3
        } else {
            // This case is checked before scaling, which would give a box as wide as the margin
            // and zero tall; here maxWidth 1000 gives 800 by 800.
            if (size == IntSize.Zero) {
                // 尺寸为零时按正方形处理
                int = (constraints.maxWidth * 0.8f).toInt()
                max = int
            } else {
                // 图片宽度超出可用宽度时按比例缩小
                subcomposeMeasureScope.density
                val margin = subcomposeMeasureScope.run { 10.dp.toPx() }.toInt()
                // This is 80% of maxWidth, capped so that width plus margin never exceeds
                // maxWidth; with maxWidth 1000 and a 20 px margin it is min(820, 1000) - 20 = 800.
                val maxImageWidth = minOf(
                    (constraints.maxWidth * 0.8f).toInt() + margin,
                    constraints.maxWidth
                ) - margin
                val scale = if (size.width > maxImageWidth) {
                    maxImageWidth.toFloat() / size.width
                } else {
                    1.0f
                }
                // The width includes the margin and the height does not; a 1600x900 image scales
                // by 0.5 to 820 by 450, while a 400x300 image keeps scale 1 and gives 420 by 300.
                int = margin + (size.width * scale).toInt()
                max = (size.height * scale).toInt()
            }
        }

        // 测量文本布局
        val text = TextTransition(
            subcomposeMeasureScope,
            int,
            max,
            imageSize,
            textStyle,
            textContent,
            contentDescription,
            contentId
        )
        // Index 0 throws if the text slot emits no layout, and the text is measured with the full
        // incoming constraints.
        val textPlaceable = subcomposeMeasureScope.subcompose("text", composableLambdaInstance(589783572, true, text))[0]
            .measure(constraints)

        val leftMargin = (constraints.maxWidth - textPlaceable.width) / 2  // 居中文本
        return subcomposeMeasureScope.layout(
            constraints.maxWidth,
            textPlaceable.height,
            emptyMap(),
            MarginLayoutPadding(
                leftMargin,
                3,
                textPlaceable
            )
        )
    }
}
