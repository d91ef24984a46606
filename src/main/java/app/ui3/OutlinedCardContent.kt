/*
 * Composable-lambda body that places OptionCardBody, built from all five constructor values,
 * inside a ContentContainer padded 10 dp horizontally and 15 dp vertically. The first argument is
 * ignored. The second is the Composer, and the third carries the change flags that decide whether
 * the body runs at all.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.ContentContainer
import app.runtime.ComposableFactory

/**
 * OutlinedCard 의 내용: 여백을 둔 컨테이너 안에 OptionCardBody 를 그린다.
 */
class OutlinedCardContent(
    val label: String,
    val selected: Boolean,
    val enabled: Boolean,
    val highlighted: Boolean,
    val onClick: (Boolean) -> Unit
) : Function3<Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            ContentContainer(
                Modifier.padding(
                    horizontal = 10.dp,
                    vertical = 15.dp
                ),
                ComposableFactory.rememberLambda(
                    111129659,
                    OptionCardBody(
                        label,
                        selected,
                        enabled,
                        highlighted,
                        onClick
                    ),
                    composer
                ),
                composer,
                54,
                0
            )
        } else {
            // Skips the rest of this group and keeps the content composed the previous time.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
