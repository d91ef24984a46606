/*
 * Draws the text inside a moderation button, with the constructor's kind choosing the label. Kinds
 * 0, 1, 2 and 4 draw fixed literal labels. Kind 3 and every other value draw a string resource
 * resolved through the composer. In each case the text is drawn only when the composer says to;
 * otherwise its group is skipped.
 */
package app.state2

import androidx.datastore.preferences.protobuf.StringLookup
import app.crop.UiComposer
import app.crop.UiComposerImpl
import app.strings.StringResources2
import graphics.ColorTokens
import layout.ButtonScope
import material.Texts

// Text content of the moderation TextButtons; kind selects which label is drawn.
class ModerationActionButton(val kind: Int) : Function3<ButtonScope, UiComposer, Int, Unit> {
    /**
     * Every branch casts composer to UiComposerImpl, so passing any other UiComposer
     * implementation throws ClassCastException.
     */
    override fun invoke(scope: ButtonScope, composer: UiComposer, changed: Int) {
        when (this.kind) {
            0 -> {
                val impl = composer as UiComposerImpl
                // The second argument is false only when changed masked with 0x11 equals exactly
                // 16: changed = 16 gives 16, so false, while changed = 17 gives 17, so true.
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text("头像违规", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142)
                } else {
                    // When shouldExecute returns false, this branch draws no text and skips to the
                    // end of its group.
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text("封禁", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This is the only branch that passes a color, ColorTokens.banColor, in the
                    // third slot, and its trailing integer arguments also differ from the other
                    // literal-label branches.
                    Texts.text("永封", null, ColorTokens.banColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 390, 0, 262138)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The label is resolved through the composer from StringResources2.actionLabel
                    // instead of being a literal, and the first trailing integer is 0 instead of
                    // 6.
                    Texts.text(StringLookup.resolve(StringResources2.actionLabel(), composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            4 -> {
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.text("确认拉黑", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This matches kind 3 exactly, so any kind outside 0 to 4 shows the same
                    // resolved label.
                    Texts.text(StringLookup.resolve(StringResources2.actionLabel(), composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
