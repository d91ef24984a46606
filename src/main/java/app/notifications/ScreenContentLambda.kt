/*
 * Supplies the bodies of several composable slots through one three-argument function whose branch
 * is fixed by switchIndex. invoke casts its first argument to a scope or PaddingValues, its second
 * to the Composer and its third to an Int of change bits. It then either emits that branch's UI or
 * calls composer.Y(). Click handlers are built around the shared actions value and carry an
 * integer code, wrapped in NavDeepLinkAction, ArgumentAction, ActionDispatcher, ScreenEventHandler
 * or ScreenBuilder objects. Two branches also emit a layout node step by step before adding
 * children, and those steps must stay in the order shown.
 */
package app.notifications

import androidx.datastore.preferences.protobuf.i0_2
import app.account.screen.accountDetailLambda
import app.action.ItemDisplay
import app.async.ArgumentAction
import app.compose.ComposableFactory
import app.config.AppSettings
import app.content3.ActionDispatcher
import app.content3.lambda10
import app.content3.lambda11
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.ComposerKt
import app.demo.ui.DemoScreens
import app.layout.ArrangementHolder
import app.layout.BoxLayout
import app.layout.ButtonScope
import app.layout.ColorStateFactory
import app.layout.ColumnAlignment
import app.layout.ModalBottomSheetScope
import app.layout.PaddingValues
import app.lazy.layout.LazyItemScope
import app.modifier.AlignmentCompanion
import app.modifier.ColorLocal
import app.modifier.ModifierCompanion
import app.nav.NavHelper
import app.navigation.ScreenBuilder
import app.node.ComposeNodeKeys
import app.options.OptionRows
import app.publish.PublishComposables
import app.report.ui.ScreenEventHandler
import app.semantics.TagModifiers
import app.strings.StringResources
import app.strings.StringResources2
import app.strings.StringResources3
import app.ui.actions.ActionButtons
import app.ui2.AsyncImageHost
import app.ui2.TextLabel
import app.util3.RoomFlows

/**
 * Composable content lambdas selected by [switchIndex].
 *
 * Each one renders buttons, a header row or option rows whose click
 * handlers act through [actions].
 */
class ScreenContentLambda(
    val actions: NavHelper,
    val switchIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each call takes exactly one branch and always returns Unit. The casts throw when an argument
     * is null or of a different type than the branch expects. For example, a ButtonScope passed in
     * while switchIndex is 8 fails, because that branch casts p0 to PaddingValues.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Indices 0 to 10 each have their own branch. Any other value, negative or above 10, lands
        // in the else branch with its two option rows.
        when (this.switchIndex) {
            0 -> {
                val lazyItemScope = p0 as LazyItemScope
                val composer = p1 as Composer
                // V gets two values derived from these bits. For changed = 16, changed and 1 is 0,
                // and changed and 17 is 16, so the second value is false. For changed = 17, the
                // first value is 1, and 17 and 17 is 17, which differs from 16, so the second
                // value is true.
                val changed = p2 as Int
                // Runs the body unless the composer can skip this group.
                if ((composer as ComposerImpl).V(changed and 1, (changed and 17) != 16)) {
                    val actionsChanged = composer.j(actions)
                    var rememberedValue = composer.S()
                    // A new NavDeepLinkAction with code 1 is created and passed to o0 only when
                    // j(actions) is true or S() returned the ComposerEmpty.empty marker.
                    // Otherwise, the value S() returned is used as the handler without change.
                    if (actionsChanged || rememberedValue === ComposerEmpty.empty) {
                        rememberedValue = NavDeepLinkAction(actions, 1)
                        composer.o0(rememberedValue)
                    }
                    // The button gets the handler and singletonLambda10 as its content, with the
                    // other slots left null or false. Every iconButton call in this class passes
                    // the same two trailing ints.
                    AsyncImageHost.iconButton(rememberedValue as () -> Unit, null, false, null, null, null, singletonLambda10, composer, 805306368, 510)
                } else {
                    // This else path runs whenever V returns false, so no button is emitted on
                    // that pass.
                    composer.Y()
                }
            }
            1 -> {
                val buttonScope = p0 as ButtonScope
                val composer2 = p1 as Composer
                val changed2 = p2 as Int
                if ((composer2 as ComposerImpl).V(changed2 and 1, (changed2 and 17) != 16)) {
                    // selectedId() is read on each pass through this branch, and a null result
                    // leads to no button at all.
                    val collected = AppSettings.selectedId()
                    if (collected != null) {
                        // The non-null and null paths each call e0 with their own integer key and
                        // then q(false), so the call sequence has the same shape whichever path
                        // runs.
                        composer2.e0(-1359563887)
                        // Kotlin's or on Booleans does not short-circuit, so both j(actions) and
                        // h(collected) are always called. A change in either one rebuilds the
                        // handler.
                        val inputsChanged = composer2.j(actions) or composer2.h(collected)
                        var rememberedValue2 = composer2.S()
                        if (inputsChanged || rememberedValue2 === ComposerEmpty.empty) {
                            // ArgumentAction gets code 6 together with both actions and the id, so
                            // a stored handler carries the id it was built with.
                            rememberedValue2 = ArgumentAction(6, actions, collected)
                            composer2.o0(rememberedValue2)
                        }
                        AsyncImageHost.iconButton(rememberedValue2 as () -> Unit, null, false, null, null, null, ItemDisplay.itemActionIcon, composer2, 805306368, 510)
                        composer2.q(false)
                    } else {
                        composer2.e0(803368328)
                        composer2.q(false)
                    }
                } else {
                    composer2.Y()
                }
            }
            2 -> {
                val buttonScope2 = p0 as ButtonScope
                val composer3 = p1 as Composer
                val changed3 = p2 as Int
                if ((composer3 as ComposerImpl).V(changed3 and 1, (changed3 and 17) != 16)) {
                    val actionsChanged = composer3.j(actions)
                    var rememberedValue3 = composer3.S()
                    if (actionsChanged || rememberedValue3 === ComposerEmpty.empty) {
                        // Only the code (9 here) and the icon differ from branch 0; the rebuild
                        // rule is the same.
                        rememberedValue3 = NavDeepLinkAction(actions, 9)
                        composer3.o0(rememberedValue3)
                    }
                    AsyncImageHost.iconButton(rememberedValue3 as () -> Unit, null, false, null, null, null, ItemDisplay.menuActionIcon, composer3, 805306368, 510)
                } else {
                    composer3.Y()
                }
            }
            3 -> {
                val buttonScope3 = p0 as ButtonScope
                val composer4 = p1 as Composer
                val changed4 = p2 as Int
                if ((composer4 as ComposerImpl).V(changed4 and 1, (changed4 and 17) != 16)) {
                    val actionsChanged = composer4.j(actions)
                    var rememberedValue4 = composer4.S()
                    if (actionsChanged || rememberedValue4 === ComposerEmpty.empty) {
                        // Code 8 with the toolbar icon; the rest matches branch 2.
                        rememberedValue4 = NavDeepLinkAction(actions, 8)
                        composer4.o0(rememberedValue4)
                    }
                    AsyncImageHost.iconButton(rememberedValue4 as () -> Unit, null, false, null, null, null, ItemDisplay.toolbarActionIcon, composer4, 805306368, 510)
                } else {
                    composer4.Y()
                }
            }
            4 -> {
                val modalScope = p0 as ModalBottomSheetScope
                val composer5 = p1 as Composer
                val changed5 = p2 as Int
                if ((composer5 as ComposerImpl).V(changed5 and 1, (changed5 and 17) != 16)) {
                    val actionsChanged = composer5.j(actions)
                    var rememberedValue5 = composer5.S()
                    // Two buttons are emitted on one pass here, with codes 10 and then 11. Each
                    // button has its own S() read and its own check on actions.
                    if (actionsChanged || rememberedValue5 === ComposerEmpty.empty) {
                        rememberedValue5 = NavDeepLinkAction(actions, 10)
                        composer5.o0(rememberedValue5)
                    }
                    AsyncImageHost.iconButton(rememberedValue5 as () -> Unit, null, false, null, null, null, PublishComposables.PublishActionLambda, composer5, 805306368, 510)
                    // j(actions) is called again here instead of reusing actionsChanged, so the
                    // second block makes its own check before deciding whether to rebuild.
                    val actionsChangedAgain = composer5.j(actions)
                    var rememberedValue6 = composer5.S()
                    if (actionsChangedAgain || rememberedValue6 === ComposerEmpty.empty) {
                        // Code 11 pairs with the article header content, just as code 10 above
                        // pairs with the publish content.
                        rememberedValue6 = NavDeepLinkAction(actions, 11)
                        composer5.o0(rememberedValue6)
                    }
                    AsyncImageHost.iconButton(rememberedValue6 as () -> Unit, null, false, null, null, null, PublishComposables.ArticleHeaderLambda, composer5, 805306368, 510)
                } else {
                    composer5.Y()
                }
            }
            5 -> {
                val buttonScope4 = p0 as ButtonScope
                val composer6 = p1 as Composer
                val changed6 = p2 as Int
                if ((composer6 as ComposerImpl).V(changed6 and 1, (changed6 and 17) != 16)) {
                    // No handler is remembered in this branch. SwitchLambda2 with code 3 and
                    // actions is wrapped by rememberLambda under the key -928706320. The result is
                    // passed as the content of PreviewMoreButton.
                    ActionButtons.PreviewMoreButton(ComposableFactory.rememberLambda(-928706320, SwitchLambda2(3, actions), composer6), composer6, 6)
                } else {
                    composer6.Y()
                }
            }
            6 -> {
                val buttonScope5 = p0 as ButtonScope
                val composer7 = p1 as Composer
                val changed7 = p2 as Int
                if ((composer7 as ComposerImpl).V(changed7 and 1, (changed7 and 17) != 16)) {
                    val actionsChanged = composer7.j(actions)
                    var rememberedValue7 = composer7.S()
                    if (actionsChanged || rememberedValue7 === ComposerEmpty.empty) {
                        // Code 19 is handled differently from the other branches: it is the only
                        // one that uses plainButton and puts a "Setting" tag on its modifier.
                        rememberedValue7 = NavDeepLinkAction(actions, 19)
                        composer7.o0(rememberedValue7)
                    }
                    AsyncImageHost.plainButton(rememberedValue7 as () -> Unit, TagModifiers.tag(ModifierCompanion.instance, "Setting"), false, null, null, composer7, 1572912)
                } else {
                    composer7.Y()
                }
            }
            7 -> {
                val lazyItemScope2 = p0 as LazyItemScope
                val composer8 = p1 as Composer
                val changed8 = p2 as Int
                if ((composer8 as ComposerImpl).V(changed8 and 1, (changed8 and 17) != 16)) {
                    // startRestartGroup holds the full-width modifier (fraction 1.0f), which
                    // materialize later resolves against composer8.
                    val startRestartGroup = ColorStateFactory.fillWidth(ModifierCompanion.instance, 1.0f)
                    // The measure policy uses the default arrangement together with
                    // headerAlignment.
                    val measurePolicy = ColumnAlignment.measurePolicy(ArrangementHolder.defaultArrangement, AlignmentCompanion.headerAlignment, composer8, 48)
                    // The key hash, local map and materialized modifier are all read before h0.
                    // They are then written to the node in the order below.
                    val currentCompositeKeyHash = composer8.T.hashCode()
                    val currentCompositionLocalMap = composer8.m()
                    val materializeModifier = ColorLocal.materialize(composer8, startRestartGroup)
                    val constructor = ComposeNodeKeys.nodeConstructor
                    // Emits the layout node and applies its policy, locals, key hash and modifier.
                    composer8.h0()
                    // The constructor is passed to l only when composer8.S is true; otherwise r0
                    // runs instead.
                    if (composer8.S) {
                        composer8.l(constructor)
                    } else {
                        composer8.r0()
                    }
                    // initNode is applied through F between the key hash and the modifier. The
                    // else branch below uses this same order.
                    ComposerKt.J(composer8, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
                    ComposerKt.J(composer8, currentCompositionLocalMap, ComposeNodeKeys.setLocalMap)
                    ComposerKt.J(composer8, currentCompositeKeyHash, ComposeNodeKeys.setKeyHash)
                    ComposerKt.F(composer8, ComposeNodeKeys.initNode)
                    ComposerKt.J(composer8, materializeModifier, ComposeNodeKeys.setModifier)
                    // The header text is resolved from StringResources2.headerTitle through i0_2.x
                    // on each pass. It is shown with every TextLabel style slot left at null, zero
                    // or false.
                    val text = i0_2.x(StringResources2.headerTitle.value, composer8)
                    TextLabel.text(
                        text, null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 262142
                    )
                    // rememberedValue8 holds the Boolean from j(actions). Together with the empty
                    // marker, it decides whether ActionDispatcher with code 10 is rebuilt.
                    val rememberedValue8 = composer8.j(actions)
                    var rememberedValue9 = composer8.S()
                    if (rememberedValue8 || rememberedValue9 === ComposerEmpty.empty) {
                        rememberedValue9 = ActionDispatcher(actions, 10)
                        composer8.o0(rememberedValue9)
                    }
                    AsyncImageHost.iconButton(rememberedValue9 as () -> Unit, null, false, null, null, null, lambda10, composer8, 805306368, 510)
                    // rememberedValue10 plays the same role for the second button, which uses
                    // ActionDispatcher code 11 and lambda11 as content.
                    val rememberedValue10 = composer8.j(actions)
                    var rememberedValue11 = composer8.S()
                    if (rememberedValue10 || rememberedValue11 === ComposerEmpty.empty) {
                        rememberedValue11 = ActionDispatcher(actions, 11)
                        composer8.o0(rememberedValue11)
                    }
                    AsyncImageHost.iconButton(rememberedValue11 as () -> Unit, null, false, null, null, null, lambda11, composer8, 805306368, 510)
                    // q(true) comes only after the text and both buttons, so all three are emitted
                    // after the node setup above.
                    composer8.q(true)
                } else {
                    composer8.Y()
                }
            }
            8 -> {
                val padding = p0 as PaddingValues
                val composer9 = p1 as Composer
                var changed9 = p2 as Int
                // When both bits in mask 6 are clear, one of them is set from h(padding): 4 if h
                // returns true, 2 otherwise. With changed9 = 0 and h true, the value becomes 4; 4
                // and 19 is 0, which differs from 18, so V gets true. With changed9 = 18, 18 and 6
                // is 2, so nothing is added; 18 and 19 is 18, so V gets false.
                if ((changed9 and 6) == 0) {
                    changed9 = changed9 or (if ((composer9 as ComposerImpl).h(padding)) 4 else 2)
                }
                if ((composer9 as ComposerImpl).V(changed9 and 1, (changed9 and 19) != 18)) {
                    // The modifier fills the size, applies the incoming padding, and then adds 16
                    // horizontally on top of it.
                    val finalModifier = BoxLayout.paddingHorizontal(BoxLayout.withPadding(ColorStateFactory.fillSize, padding), 16, 0.0f, 2)
                    // List items are spaced 8 apart vertically.
                    val verticalArrangement = ArrangementHolder.spacedBy(8)
                    val actionsChanged = composer9.j(actions)
                    var rememberedValue12 = composer9.S()
                    if (actionsChanged || rememberedValue12 === ComposerEmpty.empty) {
                        // ScreenBuilder with code 2 becomes the list content. It is cast to
                        // Function1<Any?, Unit> below, and that cast throws if the object is not a
                        // one-argument function.
                        rememberedValue12 = ScreenBuilder(actions, 2)
                        composer9.o0(rememberedValue12)
                    }
                    RoomFlows.lazyList(
                        finalModifier, null, null,
                        false, verticalArrangement, null, null, false, null,
                        rememberedValue12 as Function1<Any?, Unit>, composer9, 24576, 494
                    )
                } else {
                    composer9.Y()
                }
            }
            9 -> {
                val lazyItemScope3 = p0 as LazyItemScope
                val composer10 = p1 as Composer
                val changed10 = p2 as Int
                if ((composer10 as ComposerImpl).V(changed10 and 1, (changed10 and 17) != 16)) {
                    // Despite its name, compositionLocalMap2 holds the Boolean from j(actions).
                    // When it is true, or the empty marker is found, a new ScreenEventHandler with
                    // code 2 is stored.
                    val compositionLocalMap2 = composer10.j(actions)
                    var rememberedValue13 = composer10.S()
                    if (compositionLocalMap2 || rememberedValue13 === ComposerEmpty.empty) {
                        rememberedValue13 = ScreenEventHandler(actions, 2)
                        composer10.o0(rememberedValue13)
                    }
                    // This is the one text button in the class, with DemoScreens.demoBlock135 as
                    // its content and the other slots null or false.
                    AsyncImageHost.textButton(
                        rememberedValue13 as () -> Unit, null, false, null, null,
                        null, null, DemoScreens.demoBlock135, composer10, 805306368, 510
                    )
                } else {
                    composer10.Y()
                }
            }
            10 -> {
                val buttonScope6 = p0 as ButtonScope
                val composer11 = p1 as Composer
                val changed11 = p2 as Int
                if ((composer11 as ComposerImpl).V(changed11 and 1, (changed11 and 17) != 16)) {
                    val rememberedValue14 = composer11.j(actions)
                    var rememberedValue15 = composer11.S()
                    if (rememberedValue14 || rememberedValue15 === ComposerEmpty.empty) {
                        // Code 4 pairs with accountDetailLambda as the icon content; the rebuild
                        // rule matches the other single-button branches.
                        rememberedValue15 = ScreenEventHandler(actions, 4)
                        composer11.o0(rememberedValue15)
                    }
                    AsyncImageHost.iconButton(rememberedValue15 as () -> Unit, null, false, null, null, null, accountDetailLambda, composer11, 805306368, 510)
                } else {
                    composer11.Y()
                }
            }
            else -> {
                val padding2 = p0 as PaddingValues
                val composer12 = p1 as Composer
                var changed12 = p2 as Int
                // The change bits are handled the same way as in branch 8: mask 6 is filled from
                // h(padding2), and then masking with 19 is compared against 18.
                if ((changed12 and 6) == 0) {
                    changed12 = changed12 or (if ((composer12 as ComposerImpl).h(padding2)) 4 else 2)
                }
                if ((composer12 as ComposerImpl).V(changed12 and 1, (changed12 and 19) != 18)) {
                    // The order differs from branch 8. The padding is applied first and fillSize
                    // is chained after it with then, and no extra horizontal padding is added.
                    val columnModifier = BoxLayout.withPadding(ModifierCompanion.instance, padding2).then(ColorStateFactory.fillSize)
                    // Children use optionsAlignment, and the policy gets 0 here instead of the 48
                    // used by the header row.
                    val columnPolicy = ColumnAlignment.measurePolicy(ArrangementHolder.defaultArrangement, AlignmentCompanion.optionsAlignment, composer12, 0)
                    val keyHash = composer12.T.hashCode()
                    val localMap = composer12.m()
                    val materialized = ColorLocal.materialize(composer12, columnModifier)
                    val nodeConstructor = ComposeNodeKeys.nodeConstructor
                    // Emits the layout node and applies its policy, locals, key hash and modifier.
                    composer12.h0()
                    if (composer12.S) {
                        composer12.l(nodeConstructor)
                    } else {
                        composer12.r0()
                    }
                    ComposerKt.J(composer12, columnPolicy, ComposeNodeKeys.setMeasurePolicy)
                    ComposerKt.J(composer12, localMap, ComposeNodeKeys.setLocalMap)
                    ComposerKt.J(composer12, keyHash, ComposeNodeKeys.setKeyHash)
                    ComposerKt.F(composer12, ComposeNodeKeys.initNode)
                    ComposerKt.J(composer12, materialized, ComposeNodeKeys.setModifier)
                    // The two option rows follow in a fixed order. The first pairs its label with
                    // ScreenEventHandler code 10, and the second pairs its label with code 11.
                    val firstLabel = i0_2.x(StringResources.firstOptionLabel.value, composer12)
                    val firstChanged = composer12.j(actions)
                    var rememberedValue16 = composer12.S()
                    if (firstChanged || rememberedValue16 === ComposerEmpty.empty) {
                        rememberedValue16 = ScreenEventHandler(actions, 10)
                        composer12.o0(rememberedValue16)
                    }
                    OptionRows.optionRow(firstLabel, null, rememberedValue16 as () -> Unit, composer12, 0, 2)
                    val secondLabel = i0_2.x(StringResources3.secondOptionLabel.value, composer12)
                    // The second row makes its own check on actions and its own S() read,
                    // independent of the first row's result.
                    val secondChanged = composer12.j(actions)
                    var rememberedValue17 = composer12.S()
                    if (secondChanged || rememberedValue17 === ComposerEmpty.empty) {
                        rememberedValue17 = ScreenEventHandler(actions, 11)
                        composer12.o0(rememberedValue17)
                    }
                    OptionRows.optionRow(secondLabel, null, rememberedValue17 as () -> Unit, composer12, 0, 2)
                    // As in the header row branch, q(true) comes only after every child has been
                    // emitted.
                    composer12.q(true)
                } else {
                    composer12.Y()
                }
            }
        }
        // Every branch reaches this return, including those that only call Y(), so callers always
        // get Unit.
        return kotlin.Unit
    }
}
