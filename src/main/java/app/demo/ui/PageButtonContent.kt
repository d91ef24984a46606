/*
 * Renders a button's text content: when the composer says the group must run, it shows the label
 * styled by DemoScreens as text; otherwise it skips to the group end.
 */
package app.demo.ui

import app.crop.Composer
import app.crop.ComposerImpl
import app.layout.ButtonScope
import app.ui2.TextComponents
import app.ui5.LabelStyle
import kotlin.jvm.functions.Function3

class PageButtonContent(val label: LabelStyle, val variant: Int) :
    Function3<ButtonScope, Composer, Int, Unit> {

    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        // The second argument is false only when changed has bit 16 set and bit 1 clear, e.g.
        // changed 16 gives false.
        if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            TextComponents.text(
                DemoScreens.styleLabel(label), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 262142
            )
        } else {
            impl.skipToGroupEnd()
        }
    }
}
