/*
 * Behaviour is fixed once at construction by an integer, and each call is handled on its own, with
 * no state between calls besides that integer. Composable branches read the second and third
 * arguments as a Composer and its changed word and ask shouldExecute whether to emit. They then
 * call Text, Icon, VerticalSpacer or Placeholder, using a string from i0_2 or a literal. Index 4
 * works in the layout phase instead: it measures one child from a Measurable and Constraints and
 * returns the resulting layout.
 */
package app.action

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.datastore.preferences.protobuf.i0_2
import app.cards.CardSlots
import app.icons.AppIcons
import app.strings.StringResources
import app.strings.StringResources2
import app.strings.StringResources3
import app.strings.StringResources4
import app.ui.PlacementBlock
import app.ui2.Icon
import app.ui2.Placeholder
import app.ui2.Text
import app.ui3.VerticalSpacer
import kotlin.math.roundToInt

/**
 * Shared content lambdas for buttons, a card and a layout modifier; [index] selects which one runs.
 * Every composable branch skips its body when the composer reports nothing changed.
 */
class ButtonDemoLambda(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The arguments are read by position according to index. Composable branches ignore receiver
     * and cast second to Composer and third to Int, while index 4 casts them to MeasureScope,
     * Measurable and Constraints. Arguments of the wrong type for the chosen index fail at the
     * first cast with ClassCastException.
     */
    override fun invoke(receiver: Any?, second: Any?, third: Any?): Any? {
        // Indices 0 to 28 have their own branches. Any other value, negative ones included, falls
        // to else, which shows the same cancel text as 13 and 17.
        when (index) {
            0 -> {
                val composer = second as Composer
                val changed = third as Int
                // The body runs only when shouldExecute agrees, given whether bit 0 of changed is
                // set or bit 4 is clear. For example, changed 16 masks to 16, so the first
                // argument is false and skipping is possible, while 17 or 0 mask to a value other
                // than 16 and force the body. The low bit alone is passed on as the flags
                // argument.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The text comes from i0_2.x given a resource and the composer. The default
                    // mask 262142 equals 2^18 - 2, so bits 1 to 17 are set and bit 0 is clear,
                    // leaving only the first argument marked as supplied; 0 passes no changed
                    // bits.
                    Text(i0_2.x(StringResources.agreeWith.value, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    // This leaves the content already emitted for this group in place instead of
                    // emitting it again.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Unlike the plain text branches, this one passes p1.u_2.c as the third
                    // argument. Its mask 262138 is 262142 minus 4, which clears bit 2 so that
                    // argument counts as supplied, and 384 sets bits 7 and 8 of the changed word
                    // for it.
                    Text(i0_2.x(StringResources.cancel, composer), null, p1.u_2.c, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 384, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Two children are emitted in order: the delete icon with a description
                    // string, then the formatted text. The mask 12 (binary 1100) sets bits 2 and
                    // 3, so only the first two Icon arguments are marked as supplied.
                    Icon(AppIcons.delete, i0_2.x(StringResources2.deleteIconDescription, composer), null, 0L,
                        composer, 0, 12)
                    // i0_2.y receives the format resource plus an array holding the single value
                    // 9, so the number shown is always 9 and is not taken from the call's
                    // arguments.
                    Text(i0_2.y(StringResources2.deleteFormat.value, arrayOf<Any>(9), composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources.commit, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // This branch returns its MeasureResult directly, and it is the only one that does
                // not end at the Unit return.
                val measure = receiver as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // 1. 测量 content
                val placeable = measurable.measure(constraints)

                // 2. 计算位置
                val containerHeight = constraints.maxHeight
                val targetY = containerHeight * 0.35f - placeable.height / 2f
                // Content taller than 70% of maxHeight would start above the top, and the clamp
                // pins it at 0. For example, height 900 in 1000 gives 350 - 450 = -100, which
                // becomes 0.
                val finalY = targetY.roundToInt().coerceAtLeast(0)

                // 3. 布局
                return measure.layout(placeable.width, containerHeight, emptyMap(),
                    PlacementBlock(finalY, 0, placeable))
            }
            5 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources.test1Confirm.value, composer), null, 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources.test2.value, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources2.deleteAccount.value, composer), null, 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources2.deleteAccountHint.value, composer), null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This is the only branch that emits no text. It passes the fixed value 200
                    // and flags 6 (binary 110, bits 1 and 2) straight to VerticalSpacer.
                    VerticalSpacer(200, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources4.accountDetail, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources.login, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources2.empty, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources.cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // 3078 is 2048 + 1024 + 6, setting bits 1, 2, 10 and 11 of the changed word.
                    // The default mask 502 (binary 111110110) leaves bits 0 and 3 clear, so the
                    // first and fourth arguments, the two CardSlots values, are the ones marked as
                    // supplied and the rest use defaults.
                    Placeholder(CardSlots.title, null, null, CardSlots.subtitle, null, null, 0.0f, 0.0f, composer,
                        3078, 502)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources3.publishErrConfirm.value, composer), null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources.confirm, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources.cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Here the text is a literal rather than a resource lookup, and changed is 6
                    // (binary 110), setting bits 1 and 2 for that first argument. Branches 19 and
                    // 20 follow the same pattern.
                    Text("重新选择", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text("选择图片", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text("搜索", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources2.delete.value, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This matches branch 1 except that it passes p1.u_2.d in place of p1.u_2.c.
                    // The 384 and 262138 pair marks that third argument as supplied, so both
                    // numbers must change together with it.
                    Text(i0_2.x(StringResources.cancel, composer), null, p1.u_2.d, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 384, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources4.force.value, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources.commit, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources.test1Confirm.value, composer), null, 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources.test2.value, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Branches 3, 24 and 27 emit identical commit text, just as 5 and 25, 6 and
                    // 26, and 16 and 28 pair up. Each index has its own copy, so editing one
                    // leaves its twins unchanged.
                    Text(i0_2.x(StringResources.commit, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources.confirm, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The same casts apply here as in the numbered branches, so a caller using an
                // unlisted index must still pass a Composer and an Int.
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Text(i0_2.x(StringResources.cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Composable branches end here after emitting or skipping, while index 4 has already
        // returned its layout result.
        return Unit
    }
}
