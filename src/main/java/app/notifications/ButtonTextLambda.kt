/*
 * Draws a button's label in one of five layouts chosen by caseIndex. Each layout first passes the
 * changed flags to the composer's render check and calls skipToGroupEnd when rendering is
 * declined. The label text comes from one of two string resources, chosen by isAlternate and
 * resolved through i0_2.x with the current composer. Layout 0 and the fallback show plain text,
 * and layout 1 shows a fixed string with an optional indicator. Layouts 2 and 3 color the text
 * from AppSettingsLocals, and layout 3 also gives it a full-width padded modifier.
 */
package app.notifications

import androidx.datastore.preferences.protobuf.i0_2
import app.components.HorizontalSpacerSmall
import app.crop.Composer
import app.graphics.ColorPalette
import app.layout.BoxLayout
import app.layout.ButtonScope
import app.layout.ColorStateFactory
import app.modifier.ModifierCompanion
import app.strings.StringResources2
import app.strings.StringResources3
import app.strings.StringResources4
import app.text.TextAlignment
import app.ui2.AppSettingsHolder
import app.ui2.AppSettingsLocals
import app.ui2.Text
import app.ui2.Dimens
import app.ui2.DrawHelper
import app.ui2.ThemeDefaults

/**
 * Button content lambdas that share one class; [caseIndex] picks the body and
 * [isAlternate] picks the label (case 1 also adds a spacer and the [Dimens] element).
 */
class ButtonTextLambda(
    val isAlternate: Boolean,
    val caseIndex: Int,
) : Function3<ButtonScope, Composer, Int, Unit> {
    /**
     * changed carries the changed flags; bit 0 and the 0x11 mask decide whether this call may skip.
     */
    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        // Any caseIndex other than 0 to 3, negative values included, reaches the else branch,
        // which matches case 0 apart from its group keys.
        when (caseIndex) {
            0 -> {
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear: changed = 16 gives false, while changed = 17 or changed = 0 gives true.
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    val text: String
                    if (isAlternate) {
                        // Each label choice sits in its own replaceable group with a distinct key,
                        // and every start is closed by an end before Text runs, so the groups stay
                        // balanced.
                        composer.startReplaceableGroup(1169633331)
                        text = i0_2.x(StringResources4.getUnfold(), composer)
                        composer.endReplaceableGroup(false)
                    } else {
                        composer.startReplaceableGroup(1169636657)
                        text = i0_2.x(StringResources2.getDefaultLabel(), composer)
                        composer.endReplaceableGroup(false)
                    }
                    Text(text)
                } else {
                    // When rendering is declined, no string is resolved and nothing is drawn.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    // This label does not depend on isAlternate; only the trailing indicator does.
                    Text(text = i0_2.x(StringResources3.getStringOne(), composer))
                    if (isAlternate) {
                        composer.startReplaceableGroup(74179049)
                        // The spacer is emitted before Dimens, which is sized by
                        // ThemeDefaults.indicatorSize, tinted with ColorPalette.accent and given
                        // half of DrawHelper.strokeWidth.
                        HorizontalSpacerSmall(composer = composer, changed = 0)
                        Dimens(
                            ColorStateFactory.sized(ModifierCompanion.instance, ThemeDefaults.indicatorSize),
                            ColorPalette.accent,
                            DrawHelper.strokeWidth / 2,
                            0L,
                            0,
                            0.0f,
                            composer,
                            48,
                            56
                        )
                        composer.endReplaceableGroup(false)
                    } else {
                        // The non-alternate path opens and closes an empty group with its own key,
                        // so both values of isAlternate emit one group at this point.
                        composer.startReplaceableGroup(74532697)
                        composer.endReplaceableGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    val text = i0_2.x(
                        if (isAlternate) StringResources4.getUnfold() else StringResources2.getDefaultLabel(),
                        composer
                    )
                    // The value held by AppSettingsLocals must be an AppSettingsHolder, or this
                    // cast throws ClassCastException before Text is called.
                    val color = (composer.consume(AppSettingsLocals) as AppSettingsHolder).buttonText
                    Text(text = text, color = color)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    val text2 = i0_2.x(
                        if (isAlternate) StringResources4.getUnfold() else StringResources2.getDefaultLabel(),
                        composer
                    )
                    // The modifier starts as full width with factor 1.0f, and
                    // BoxLayout.withPadding then wraps it with zero for each of its three float
                    // sizes.
                    val modifier = BoxLayout.withPadding(
                        modifier = ColorStateFactory.fillWidth(modifier = ModifierCompanion.instance, inputScaleGIF = 1.0f),
                        inputScaleGIF = 0.toFloat(),
                        borderSize = 0.toFloat(),
                        alignment = 20,
                        tint = 0.toFloat(),
                        measurables = 11
                    )
                    val color = (composer.consume(AppSettingsLocals) as AppSettingsHolder).buttonText
                    Text(modifier = modifier, text = text2, textAlign = TextAlignment(6), color = color)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
                    val text: String
                    if (isAlternate) {
                        composer.startReplaceableGroup(1329599855)
                        text = i0_2.x(StringResources4.getUnfold(), composer)
                        composer.endReplaceableGroup(false)
                    } else {
                        composer.startReplaceableGroup(1329603437)
                        text = i0_2.x(StringResources2.getDefaultLabel(), composer)
                        composer.endReplaceableGroup(false)
                    }
                    Text(text = text)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
