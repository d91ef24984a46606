package app.demo.ui

import app.crop.Composer
import app.crop.ComposerImpl
import app.layout.ButtonScope
import app.ui2.TextComponents
import app.ui5.LabelStyle
import kotlin.jvm.functions.Function3

/**
 * Button content that draws the styled label as text. variant is not read here.
 */
class PageButtonContent(val label: LabelStyle, val variant: Int) :
    Function3<ButtonScope, Composer, Int, Unit> {

    override fun invoke(p1: ButtonScope, p2: Composer, p3: Int) {
        val impl = p2 as ComposerImpl
        // Drawing is skipped only when the caller's flags mark the inputs unchanged. Then the
        // previous text stays in place.
        if (impl.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
            TextComponents.text(
                DemoScreens.styleLabel(label), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                p2, 0, 0, 262142
            )
        } else {
            impl.skipToGroupEnd()
        }
    }
}
