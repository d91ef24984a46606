/*
 * Turns one integer slot, fixed when the object is built, into one of many content bodies that run
 * when the object is invoked with a scope, a composer and an int of change flags. Slots 0 to 27
 * are written out here. Most of them cast the scope, derive a changed flag and a skip flag from
 * the int, and ask the ComposerImpl through shouldExecute whether to emit a Text, a spacer or a
 * Box; when it answers false they call skipToGroupEnd. Labels come from literal strings, from
 * StringResource values passed with the composer to i0_2.x, or from AppSettings.badgeCount. Slot
 * 28 and every other value hand all three arguments on to functions in the ComposableSingletons
 * objects.
 */
package app.ui3

import androidx.datastore.preferences.protobuf.i0_2
import app.config.AppSettings
import app.crop.Composer
import app.crop.ComposerImpl
import app.foundation.BoxLayout
import app.graphics.ColorTokens
import app.graphics.Shapes
import app.image.CoilImageScope
import app.layout.BoxComposables
import app.layout.ColorStateFactory
import app.layout.ModalBottomSheetScope
import app.layout.PaddingKt
import app.layout.PaddingValues
import app.layout.RowScope
import app.lazy.layout.LazyItemScope
import app.list.ListDefaults
import app.list.ListScope
import app.modifier.ModifierCompanion
import app.resources.StringResource
import app.strings.StringResources
import app.strings.StringResources2
import app.strings.StringResources3
import app.strings.StringResources4
import app.text.Color2
import app.ui2.TextKt
import app.ui2.ThemeColors
import app.ui2.ThemeProvider
import coil3.compose.`ComposableSingletons$SubcomposeAsyncImageKt`
import coil3.compose.SubcomposeAsyncImageScope
import com.skydoves.landscapist.coil3.`ComposableSingletons$CoilImageKt`

// Composable slot bodies (button labels, badges, list items), picked by slot.
class ComposeSlotLambda(@JvmField val slot: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * All three arguments arrive untyped, and each branch casts them to what its slot expects. If
     * a caller pairs a slot with the wrong scope or a null argument, the first cast throws before
     * anything is emitted. Branches 0 to 27 return Unit. The last two return whatever their
     * delegate returns.
     */
    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any? {
        // Each slot number has exactly one branch and the branches share no setup code. A new slot
        // therefore needs a complete branch of its own, including the flag handling. Any value not
        // listed, including negative numbers, reaches the else branch.
        when (slot) {
            0 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                // Only the 0x1 and 0x10 bits of the flags count here. For example, flags 16 give
                // 16 and 0x11 = 16, so changedFlag is false. Flags 17 give 17, which is not 16, so
                // changedFlag is true. Flags 0 also give true.
                val changedFlag = (changed and 0x11) != 16
                // The lowest bit is passed to shouldExecute separately from changedFlag. With
                // flags 16 it is 0, and with flags 17 it is 1.
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                // Only emit when the inputs changed or the group can't be skipped
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // The label is StringResources.agreeAndEnter.value, cast to StringResource and
                    // passed with the composer to i0_2.x. If that value holds any other type, the
                    // cast throws before Text is called.
                    TextKt.Text(i0_2.x(StringResources.agreeAndEnter.value as StringResource, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    // Runs only when shouldExecute returned false. In that case the branch emits
                    // nothing of its own for this invocation.
                    composerImpl.skipToGroupEnd()
                }
                // Every hand-written branch returns Unit because the object must satisfy the
                // (Any?, Any?, Any?) -> Any? signature.
                return Unit
            }
            1 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // Unlike slot 0, this call passes ColorTokens.highlight in third position, and
                    // both trailing ints change with it: 384 instead of 0, and 262138 instead of
                    // 262142. 262138 is 262142 with its 4 bit cleared.
                    TextKt.Text(i0_2.x(StringResources2.highlightedAction.value as StringResource, composer), null, ColorTokens.highlight, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // Slots 2, 9, 10, 11, 14 and 15 pass a fixed literal string and 6 as the first
                    // trailing int. The resource and badge slots pass 0 there instead.
                    TextKt.Text("取消拉黑", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // Reads setAvatar from StringResources4 rather than StringResources, with the
                    // same cast-then-i0_2.x pattern as slot 0.
                    TextKt.Text(i0_2.x(StringResources4.setAvatar.value as StringResource, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // Slots 4, 5, 23, 26 and 27 get their resource by calling a function instead
                    // of reading .value and casting. These branches therefore make no
                    // StringResource cast of their own.
                    TextKt.Text(i0_2.x(StringResources.confirm(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    TextKt.Text(i0_2.x(StringResources.secondaryAction(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // Same shape as slot 0, with the label taken from
                    // StringResources3.sheetAction.
                    TextKt.Text(i0_2.x(StringResources3.sheetAction.value as StringResource, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // Reads the current AppSettings.badgeCount value each time the body runs. The
                    // cast to Int? lets a null through, and because toString is called on a
                    // nullable receiver, a null count is shown as the text null rather than
                    // throwing. A value of any type other than Int throws at the cast.
                    TextKt.Text((AppSettings.badgeCount.value as Int?).toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // Identical to slot 7. Both slots render the same badge count text with the
                    // same arguments.
                    TextKt.Text((AppSettings.badgeCount.value as Int?).toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    TextKt.Text("重试", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    TextKt.Text("放弃", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    TextKt.Text("发送", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                // All three arguments are unused
                scope as Long
                // These casts still run even though the values are never read. A wrong type in any
                // of the three positions therefore throws instead of being ignored.
                composerArg as List<*>
                flags as Int
                return Unit
            }
            13 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // Uses the same commentSend resource and the same arguments as slot 16, so the
                    // two slots produce identical output.
                    TextKt.Text(i0_2.x(StringResources.commentSend.value as StringResource, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // Same pattern as slot 2, passing 6 because the text is a fixed literal.
                    TextKt.Text("继续", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    TextKt.Text("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // Identical to slot 13.
                    TextKt.Text(i0_2.x(StringResources.commentSend.value as StringResource, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                // The first item-scope slot. Its scope is a LazyItemScope, not a RowScope, and is
                // used only for the cast check.
                scope as LazyItemScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // The spacer is emitted before the text, so it comes first in the emitted
                    // order of this item.
                    Spacers.VerticalSpacerMedium(composer, 0)
                    // f holds 8f and is passed twice, in the second and fourth padding positions.
                    // 16f comes first and 0f third, followed by the trailing 4.
                    val f = 8f
                    // The text color is read with consume(ThemeProvider.localColors) on the
                    // composer, and the result is cast to ThemeColors. A provided value of another
                    // type throws here. The call also passes Color2.emphasis in sixth position and
                    // uses its own trailing flags, 1572918 and 262072.
                    TextKt.Text("评论区", PaddingKt.paddingEach(ModifierCompanion.instance, 16f, f, 0.0f, f, 4), (composerImpl.consume(ThemeProvider.localColors) as ThemeColors).color, 0L, null, Color2.emphasis, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1572918, 0, 262072)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                scope as LazyItemScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // Emits only a VerticalSpacer with 100 as its first argument and 6 as its
                    // flag, with no text.
                    Spacers.VerticalSpacer(100, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                // The scope is kept in a named value because the Box below reads listScope.color.
                // This makes the scope an input that the flag check has to consider.
                val listScope = scope as ListScope
                val composer = composerArg as Composer
                var changed = flags as Int
                // When neither the 2 bit nor the 4 bit of the flags is set, the branch asks the
                // composer whether listScope changed. It ORs in 4 for yes and 2 for no. For
                // example, flags 16 with an unchanged scope become 18.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(listScope)) 4 else 2
                }
                // Unlike the other branches, this check also includes the 2 bit. With 18, 18 and
                // 0x13 = 18, so changedFlag is false and the body can be skipped. With 20, the
                // result is 16, which is not 18, so the Box is emitted again.
                val changedFlag = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // The modifier chain is built from the inside out. First comes symmetric
                    // padding of ListDefaults.inset on ModifierCompanion.instance, then
                    // fillMaxWidth at 1.0f, then height ListDefaults.thickness, and last a
                    // background in listScope.color with Shapes.rectangle. Reordering these calls
                    // changes which modifier wraps which.
                    BoxComposables.Box(BoxLayout.background(ColorStateFactory.height(ColorStateFactory.fillMaxWidth(PaddingKt.paddingSymmetric(ModifierCompanion.instance, 0.0f, ListDefaults.inset, 1), 1.0f), ListDefaults.thickness), listScope.color, Shapes.rectangle), composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                // Casts the scope to PaddingValues but reads nothing from it.
                scope as PaddingValues
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                // No content is emitted in either case. The body only calls skipToGroupEnd when
                // shouldExecute returns false.
                if (!composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    // Like slot 1, it passes a color, ColorTokens.onTonal, together with 384 and
                    // 262138 in place of 0 and 262142.
                    TextKt.Text(i0_2.x(StringResources4.tonalAction.value as StringResource, composer), null, ColorTokens.onTonal, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                // Like slot 20, this emits no content. The only difference is that the scope must
                // be a ModalBottomSheetScope.
                scope as ModalBottomSheetScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (!composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    TextKt.Text(i0_2.x(StringResources4.dialogConfirm(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    TextKt.Text(i0_2.x(StringResources.accountAction.value as StringResource, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    TextKt.Text(i0_2.x(StringResources4.unshelve.value as StringResource, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    TextKt.Text(i0_2.x(StringResources2.positiveAction(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                scope as RowScope
                val composer = composerArg as Composer
                val changed = flags as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(skipFlag, changedFlag)) {
                    TextKt.Text(i0_2.x(StringResources2.negativeAction(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Slot 28 and every unlisted slot hand all three arguments on after casting them, one
            // to SubcomposeAsyncImageScope and the other to CoilImageScope. They return the
            // delegate's result as is, so these branches depend on their callers' flag handling
            // rather than on shouldExecute.
            28 -> return `ComposableSingletons$SubcomposeAsyncImageKt`.a(scope as SubcomposeAsyncImageScope, composerArg as Composer, flags as Int)
            else -> return `ComposableSingletons$CoilImageKt`.a(scope as CoilImageScope, composerArg as Composer, flags as Int)
        }
    }
}
