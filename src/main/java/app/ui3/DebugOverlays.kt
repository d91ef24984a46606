/*
 * Builds a debug label modifier. When DebugFlags.enabled is set, it measures the given text with
 * debugTextStyle, remembers that layout and an OutlineDrawer across recompositions, and attaches
 * the drawer through drawWithCache. Otherwise the modifier passes through untouched.
 */
package app.ui3

import app.text.AppSettings
import app.text.PreferenceHolder
import app.text.TextRangeUtils
import app.text.TextLayoutInfo
import app.text.TextStyleResolver
import app.layout.AlignmentType
import app.layout.Alignments
import app.graphics.ColorTokens
import app.util.RelationUtil
import app.crop.Composer
import app.crop.ComposerImpl
import app.crop.ComposerEmpty
import app.state.DebugFlags
import app.layout.Modifier2
import app.draw.DrawCacheScope
import app.draw.ImageResource

internal object DebugOverlays {
    @JvmField
    val debugTextStyle = AppSettings(
        ColorTokens.textColor, RelationUtil.spOf(9), null, 0L, 0, 0, 0L, 16777212
    )
    @JvmField
    val overlayColor: Long = ColorTokens.withAlpha(ColorTokens.backdropColor, 0.65f)

    init {
        ColorTokens.withAlpha(ColorTokens.textColor, 0.2f)
    }

    fun debugOverlay(modifier: Modifier2, text: String, composer: Composer, changed: Int, mask: Int): Modifier2 {
        val paddingXdp = 4f
        val paddingYdp = 2f
        // Bit 2 of mask selects overlayDefault; without it the alignment stays at initial.
        val view: AlignmentType = if ((mask and 2) != 0) {
            Alignments.overlayDefault
        } else {
            Alignments.initial
        }
        val composerImpl = composer as ComposerImpl
        composerImpl.startGroup(-1035787964)
        // The group opened above is also closed on this early return, so start and end stay paired
        // on every path.
        if (!DebugFlags.enabled) {
            composerImpl.end(false)
            return modifier
        }
        val measurer = TextRangeUtils.rememberMeasurer(composerImpl)
        val remembered = composerImpl.changed(text) or composerImpl.changed(measurer)
        var previous = composerImpl.rememberedValue()
        val empty = ComposerEmpty.marker
        // The text is measured again only when the text or the measurer changed, or when the slot
        // still holds the empty marker on first composition.
        if ((remembered or (previous === empty))) {
            previous = TextStyleResolver.measure(measurer, TextLayoutInfo(text), DebugOverlays.debugTextStyle, false, 0, 0L, null, null, null, 2044)
            composerImpl.updateRememberedValue(previous)
        }
        val textLayout = previous as PreferenceHolder
        val remembered1 = composerImpl.changedFloat(paddingXdp) or composerImpl.changedFloat(paddingYdp) or composerImpl.changedInstance(textLayout)
        // The alignment is checked with the composer only when bits 0x380 of changed, xored with
        // 0x180, exceed 256; otherwise 0x180 bits equal to 256 force a rebuild. For example,
        // changed 0 gives 384 and checks view, while changed 0x100 gives 128 and rebuilds.
        val remembered2 = ((((changed and 0x380) xor 0x180) > 256 && composerImpl.changed(view)) || (changed and 0x180) == 256) or remembered1
        var outlineDrawer = composerImpl.rememberedValue()
        if ((remembered2 or (outlineDrawer === empty))) {
            val value = OutlineDrawer(
                paddingXdp, paddingYdp,
                textLayout, view
            )

            composerImpl.updateRememberedValue(value)

            outlineDrawer = value
        }
        val result = ImageResource.drawWithCache(modifier, outlineDrawer as Function1<DrawCacheScope, Any>)
        composerImpl.end(false)
        return result
    }
}
