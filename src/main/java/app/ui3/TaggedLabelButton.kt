/*
 * Draws a selectable button through M0.r4_2.r, which also receives shape and border. Its modifier
 * starts from a fresh Modifier tagged with tag, and its label comes from ButtonLabelContent(1,
 * label, content). First, invoke fills in the parameter bits of changed that the caller left at
 * zero.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TaggedLabelButton(
    val selected: Boolean,
    val colors: p1.X_2,
    val shape: M0.I,
    val border: Z.H_2,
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
        // A field the caller already set is kept. Otherwise it gets 0x4, 0x20 or 0x100 when h or j
        // returns true, and 0x2, 0x10 or 0x80 when not.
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
            // The tag goes onto a fresh Modifier, not onto one supplied by the caller.
            val labelModifier = K1.L_2.v(Modifier, tag)
            val labelContent = a1.i_2.d(-1206962582, ButtonLabelContent(1, label, content), composer)
            // The shifted bits carry the onClick field into bits 1 to 3, so mask 0x100 adds 0x4
            // and mask 0x80 adds 0x2 to the flags.
            M0.r4_2.r(
                onClick,
                labelModifier,
                selected,
                colors,
                shape,
                border,
                padding,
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
