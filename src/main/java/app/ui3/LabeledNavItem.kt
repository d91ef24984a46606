/*
 * Draws a selectable button through M0.r4_2.b. The label comes from ButtonLabelContent(0, label,
 * content), and the modifier is built from route and the tag. Before drawing, invoke fills in the
 * per-parameter bits of changed that the caller left unset.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LabeledNavItem(
    val route: Modifier,
    val selected: Boolean,
    val colors: p1.X_2,
    val typography: M0.I,
    val layout: M0.N_2,
    val padding: h0.u0_2,
    val content: zb.g
) : (String, String, () -> Unit, Composer, Int) -> Unit {
    override fun invoke(
        label: String,
        tag: String,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Q0.H_2
        var mask = changed
        // Label, tag and onClick each own a field of changed (0x6, 0x30, 0x180). A zero field gets
        // its upper bit when h or j returns true and its lower bit otherwise; with changed 0 and
        // only label giving true, mask becomes 0x4 | 0x10 | 0x80 = 0x94.
        if ((mask and 0x6) == 0) {
            mask = mask or if (composerImpl.h(label)) 0x4 else 0x2
        }
        if ((mask and 0x30) == 0) {
            mask = mask or if (composerImpl.h(tag)) 0x20 else 0x10
        }
        if ((mask and 0x180) == 0) {
            mask = mask or if (composerImpl.j(onClick)) 0x100 else 0x80
        }
        // Skips the button when none of the parameters changed.
        if (composerImpl.V(mask and 1, (mask and 0x493) != 0x492)) {
            val labelModifier = K1.L_2.v(route, tag)
            val labelContent = a1.i_2.d(1063156686, ButtonLabelContent(0, label, content), composer)
            // The shift moves the onClick field down to bits 1 to 3 for onClick's first position
            // here: mask bit 0x100 becomes 0x4, and 0x80 becomes 0x2.
            M0.r4_2.b(
                onClick,
                labelModifier,
                selected,
                colors,
                typography,
                layout,
                null,
                padding,
                null,
                labelContent,
                composer,
                805306368 or ((mask shr 6) and 0x000E),
                0
            )
        } else {
            composerImpl.Y()
        }
    }
}
