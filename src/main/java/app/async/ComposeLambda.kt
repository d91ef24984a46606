/*
 * Routes many small callbacks through one three-argument function object: the constructor fixes a
 * `kind` number and one `captured` object, and `invoke` picks a branch by that number and casts
 * `captured` and the three arguments to what that branch needs. The argument roles follow the
 * branch. Composable content branches take the composer in `v1` and change flags in `v2`. Modifier
 * branches take a modifier in `v0` and return a new one. Measure branches take a scope, a child
 * and constraints and return a layout. Text-selection branches return a Boolean, and the remaining
 * branches release a lock or semaphore, forward an error or build route or select-clause objects.
 * If a `kind` is paired with the wrong captured type or arguments, the casts throw
 * `ClassCastException`, so creators must keep the pairs matched.
 */
package app.async

import androidx.datastore.preferences.protobuf.i0_2
import app.actions.ActionLambda
import app.avatar.HeaderImage
import app.balance.BalanceComposables
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.cache.relation.ManagerWithUserAndGroup
import app.callbacks.ErrorCallback
import app.channels.ChannelHandler
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.ComposerKt
import app.crop.MutableState
import app.discussion.DiscussionComposable
import app.drawing.Backgrounds
import app.entity.ReportReason
import app.entity.UserBalance
import app.entity.VersionDistribution
import app.entity.VersionDistributionCompanion
import app.feedback.FeedbackViewModel
import app.formatting.Formatters
import app.gestures.Orientation
import app.graphics.Colors
import app.graphics.GraphicImage
import app.graphics.Shapes
import app.handles.HandleState
import app.inputsettings.InputSettingsAction
import app.inputsettings.InputSettingsContent
import app.inputsettings.InputSettingsViewModel
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.HorizontalAlignModifier
import app.layout.InsetValues
import app.layout.LayoutModifiers
import app.layout.SizeModifiers
import app.loading.LoadError
import app.loading.LoadState
import app.measure.MeasurableChild
import app.measure.MeasuringScope
import app.modifier.Alignments
import app.modifier.EmptyModifier
import app.modifier.ModifierComposition
import app.modifier.UiModifier
import app.money.Amount
import app.navigation.CollectionNavArgType
import app.navigation.NavArgType
import app.navroutes.RouteBuilder
import app.node.NodeOps
import app.platform.CompositionLocals
import app.registry.LazyGridItemScope
import app.resources.StringResource
import app.routes.ParamType
import app.selection.SelectInstance
import app.selects.SelectClauseLambda
import app.serialization.RouteSerializer
import app.singletons.SubmitButtonContent
import app.snapshots.ObservableList
import app.strings.StringResources2
import app.strings.StringResources4
import app.sync.MutexOwner
import app.sync.SimpleMutex
import app.sync.SimpleSemaphore
import app.tabs.TabKind
import app.text.TextRanges
import app.textbuffer.TextSnapshot
import app.textfield.MagnifierElementFactory
import app.textfield.MagnifierSizeCallback
import app.textfield.TextFieldMagnifier
import app.textfield.TextFieldSelectionState
import app.textinput.EditValue
import app.textselect.SelectionMode
import app.ui2.ButtonComposables
import app.ui2.SliderLayout
import app.ui2.SliderThumbNode
import app.ui2.TextComposables
import app.unit.ConstraintsFactory
import app.unit.ConstraintsValue
import app.unit.DpValue
import app.unit.PackedSize
import app.unit.ScreenDensity
import app.versions.VersionComposables
import app.viewer.ImageViewerState
import app.zoom.ImageMagnifier

// 多个 lambda 合并成一个类，按 kind 分派
class ComposeLambda(
    public val kind:     Int,
    public val captured: Any?
):  Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind-12 instance around the given mutex, so invoking it later runs the unlock
     * branch on that mutex.
     */
    constructor(mutex: SimpleMutex, owner: MutexOwner) : this(12, mutex)

    override fun invoke(v0: Any?, v1: Any?, v2: Any?): Any? {
        val emptyModifier = EmptyModifier
        // Sentinel that `rememberedValue()` is compared against by identity to tell an unfilled
        // slot from a stored value; every remember step below creates its value only on that match
        // or on a key change.
        val empty = ComposerEmpty.empty
        // Any kind outside 0..23, negative values included, falls through to the final `else`
        // branch, which draws the header column.
        return when (kind) {

            // Kind 0 applies a selection change to a text field and returns true only when an
            // in-bounds selection that differs from the current one is pushed; it returns false
            // when the field is disabled, the selection is unchanged or an end is out of range.
            0  -> {   // 文本框选区变化回调
                val   state = captured as TextFieldController

                var   start = v0 as Int
                var   end   = v1 as Int

                val   rev3 = v2 as Boolean
                // When v2 is false the incoming offsets are in transformed-text coordinates. They are
                // mapped back to original coordinates before the comparison and bounds check below.
                if(!rev3) start = state.offsetMapping.transformedToOriginal(start)
                if(!rev3) end   = state.offsetMapping.transformedToOriginal(end)

                if (state.enabled) {
                    // The current selection is a Long with the start in the high 32 bits and the
                    // end in the low 32 bits; for example 0x0000000300000007 reads as start 3, end
                    // 7.
                    val a0 = state.value.selection
                    // 防止重复赋值
                    if (start != (a0 shr 32).toInt() || end != (a0 and 0xFFFFFFFFL).toInt()) {
                        // Both ends must lie in 0..text length inclusive. With a 5-character text,
                        // (2, 5) passes and (2, 6) fails. The check uses min and max, so a
                        // reversed pair such as (5, 2) is accepted as is.
                        if (minOf(start, end) >= 0 && maxOf(start, end) <= state.value.annotatedText.text.length) {
                            // Only a non-collapsed range given in transformed coordinates enters
                            // selection mode. Collapsed ranges and original input instead clear
                            // the toolbar and handles.
                            if (!rev3 && start != end) {
                                state.selectionManager.enterSelectionMode(true)
                            } else {
                                val manager = state.selectionManager
                                manager.setShowFloatingToolbar(false)
                                manager.setHandleState(HandleState.None)
                            }
                            // The new value keeps the same annotated text and changes only the
                            // selection; the trailing 4 is passed as given.
                            state.input.onValueChange.invoke(
                                EditValue(state.value.annotatedText, TextRanges.pack(start, end), 4)
                            )
                            true
                        } else {
                            val manager = state.selectionManager
                            manager.setShowFloatingToolbar(false)
                            manager.setHandleState(HandleState.None)
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }

            // Kind 1 is the counterpart for the selection controller. Here `v2` true means the
            // offsets refer to the untransformed text. Unlike kind 0, it returns true for any
            // valid range even when nothing changed, and false only when disabled or out of range.
            1 -> {
                val controller = captured as TextFieldSelectionController
                val start = v0 as Int
                val end = v1 as Int
                val rev2 = v2 as Boolean

                // The chosen snapshot supplies both the length used in the bounds check and the
                // selection compared below, so the check and the later write use the same
                // coordinate layer.
                val state: TextSnapshot =
                    if (rev2) controller.textState.untransformed.snapshot()
                    else controller.textState.visualSnapshot()

                val currentSelection = state.selection
                // 值域校验：防止越界选择坐标
                if (controller.enabled && minOf(start, end) >= 0 && maxOf(start, end) <= state.chars.length) {
                    val currentStart = (currentSelection shr 32).toInt()
                    val currentEnd   = (currentSelection and 0xFFFFFFFFL).toInt()

                    // 起始和结束有变化时才更新
                    if (start != currentStart || end != currentEnd) {
                        val range = TextRanges.pack(start, end)

                        // 控制 handle 显示与隐藏
                        if (!rev2 && start != end) {
                            // A non-empty range in visual coordinates switches the toolbar into
                            // selection mode; a collapsed range or any untransformed input
                            // switches it to none.
                            controller.toolbar.setMode(SelectionMode.Selection)
                        } else {
                            controller.toolbar.setMode(SelectionMode.None)
                        }
                        // The packed range goes back to the same layer it was validated against,
                        // untransformed or visual.
                        if (rev2)
                            controller.textState.selectUntransformed(range)
                        else
                            controller.textState.selectVisual(range)
                    }
                    true
                } else {
                    false
                }
            }

            2 -> {
                val content = captured as ContentSimpleWithAuthorsSimple
                val composer = v1 as Composer
                val changed = v2 as Int
                val impl = composer as ComposerImpl
                // The body runs unless `shouldExecute` says to skip. Its second argument is false
                // only when `changed and 0x11` equals 16, so changed = 16 gives false, while 0 or
                // 17 gives true. The same test guards every content branch below that uses the
                // 0x11 mask.
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    DiscussionComposable.ContentCard(content, true, null, null, composer, 48, 12)
                } else {
                    // When skipping, the composer must still be moved past this group so the slot
                    // table stays aligned with the previous pass.
                    impl.skipToGroupEnd()
                }
                Unit
            }

            // Kind 3 returns the input modifier with a magnifier element attached, built for a
            // text field selection state. Its three remembered slots are read in a fixed order
            // inside one replace group.
            3  -> {
                val selectionState = captured as TextFieldSelectionState
                val r_mod = v0 as UiModifier
                val composer = v1 as Composer
                val h = composer as ComposerImpl
                h.startReplaceGroup(-1914520728)
                val density = h.consume(CompositionLocals.density) as ScreenDensity
                // The first slot holds a MutableState holding a PackedSize that starts at 0L. It
                // is created once and handed to both the centre lambda and the size callback, so
                // the two share one size value.
                var objectSlot = h.rememberedValue()
                if (objectSlot === empty) {
                    objectSlot = ComposerKt.mutableStateOf(PackedSize(0L))
                    h.updateRememberedValue(objectSlot)
                }
                val mutableState = objectSlot as MutableState
                // The centre lambda captures the selection state, so it is rebuilt whenever a
                // different state instance arrives.
                val z10 = h.changedInstance(selectionState)
                var objectSlot2 = h.rememberedValue()
                if (z10 || objectSlot2 === empty) {
                    objectSlot2 = MagnifierCenterLambda(7, selectionState, mutableState)
                    h.updateRememberedValue(objectSlot2)
                }
                val magnifierCenter = objectSlot2 as Function0<*>
                // The size callback holds the density, so a density change replaces it; otherwise
                // the stored callback is reused.
                val z2 = h.changed(density)
                var objectSlot3 = h.rememberedValue()
                if (z2 || objectSlot3 === empty) {
                    objectSlot3 = MagnifierSizeCallback(density, mutableState, 0)
                    h.updateRememberedValue(objectSlot3)
                }
                val platformMagnifier = objectSlot3 as Function1<*, *>
                val positionKey = TextFieldMagnifier.positionKey
                val modifier = ModifierComposition.chain(r_mod, MagnifierElementFactory(magnifierCenter, platformMagnifier, 0))

                // Closes the replace group opened at the start of this branch; the start and end
                // must stay paired or later groups would be misread.
                h.end(false)
                modifier
            }
            // Kind 4 mirrors kind 3 step for step but keys the centre lambda on a SelectionManager
            // and passes different selector numbers to the lambda and the size callback.
            4 -> {
                val manager = captured as app.textfield.SelectionManager
                val r_mod = v0 as UiModifier
                val composer = v1 as Composer
                val h = composer as ComposerImpl
                h.startReplaceGroup(1980580247)
                val density = h.consume(CompositionLocals.density) as ScreenDensity
                var objectSlot = h.rememberedValue()
                if (objectSlot === empty) {
                    objectSlot = ComposerKt.mutableStateOf(PackedSize(0L))
                    h.updateRememberedValue(objectSlot)
                }
                val mutableState = objectSlot as MutableState
                val z10 = h.changedInstance(manager)
                var objectSlot2 = h.rememberedValue()
                if (z10 || objectSlot2 === empty) {
                    objectSlot2 = MagnifierCenterLambda(8, manager, mutableState)
                    h.updateRememberedValue(objectSlot2)
                }
                val magnifierCenter = objectSlot2 as Function0<*>
                // 密度变化时重新创建尺寸回调
                val z2 = h.changed(density)
                var objectSlot3 = h.rememberedValue()
                if (z2 || objectSlot3 === empty) {
                    objectSlot3 = MagnifierSizeCallback(density, mutableState, 2)
                    h.updateRememberedValue(objectSlot3)
                }
                val platformMagnifier = objectSlot3 as Function1<*, *>
                val positionKey = TextFieldMagnifier.positionKey
                val modifier = ModifierComposition.chain(r_mod, MagnifierElementFactory(magnifierCenter, platformMagnifier, 0))

                h.end(false)
                modifier
            }
            5 -> {
                val list = captured as ObservableList
                val composer = v1 as Composer
                val changed  = v2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The label colour switches on whether the observable list holds any entry:
                    // the active colour if it does, the inactive colour if it is empty.
                    TextComposables.Text(
                        i0_2.x(StringResources2.selectionActionLabel.value as StringResource, composer), null,
                        if (!list.isEmpty()) Colors.activeColor else Colors.inactiveColor, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262138
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val amount = captured as Amount
                val composer = v1 as Composer
                val changed  = v2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The amount is formatted through `Formatters.displayText` and passed as the
                    // single format argument of the string resource.
                    TextComposables.Text(
                        i0_2.y(
                            StringResources4.amountButtonLabel.value as StringResource,
                            arrayOf<Any?>(Formatters.displayText(amount, composer)), composer
                        ), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            // Kind 7 follows the same three-slot pattern for an image viewer state. It differs
            // from kinds 3 and 4 in its selector numbers and in passing 1 instead of 0 to the
            // element factory.
            7  -> {
                val viewerState = captured as ImageViewerState
                val r_mod = v0 as UiModifier
                val composer = v1 as Composer
                val h = composer as ComposerImpl
                h.startReplaceGroup(-1708611248)
                val density = h.consume(CompositionLocals.density) as ScreenDensity
                var objectSlot = h.rememberedValue()
                if (objectSlot === empty) {
                    objectSlot = ComposerKt.mutableStateOf(PackedSize(0L))
                    h.updateRememberedValue(objectSlot)
                }
                val mutableState = objectSlot as MutableState
                val z10 = h.changedInstance(viewerState)
                var objectSlot2 = h.rememberedValue()
                if (z10 || objectSlot2 === empty) {
                    objectSlot2 = MagnifierCenterLambda(12, viewerState, mutableState)
                    h.updateRememberedValue(objectSlot2)
                }
                val magnifierCenter = objectSlot2 as Function0<*>
                val z2 = h.changed(density)
                var objectSlot3 = h.rememberedValue()
                if (z2 || objectSlot3 === empty) {
                    objectSlot3 = MagnifierSizeCallback(density, mutableState, 4)
                    h.updateRememberedValue(objectSlot3)
                }
                val platformMagnifier = objectSlot3 as Function1<*, *>
                val positionKey = ImageMagnifier.positionKey
                val modifier = ModifierComposition.chain(r_mod, MagnifierElementFactory(magnifierCenter, platformMagnifier, 1))

                h.end(false)
                modifier
            }
            8  -> {
                val reason = captured as ReportReason
                val composer = v1 as Composer
                val changed  = v2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Shows the report reason's own label with default styling.
                    TextComposables.Text(
                        reason.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            // Kind 9 is a measure block for a slider thumb.
            9  -> {
                val thumbNode = captured as SliderThumbNode
                val scope = v0 as MeasuringScope
                // The child is measured with the incoming constraints unchanged.
                val placeable = (v1 as MeasurableChild).measure((v2 as ConstraintsValue).packed)
                val thumbOffset = if (DpValue.areEqual(Float.NaN, Float.NaN)) {
                    // Half of the placeable's width is used for a vertical orientation and half of
                    // its height otherwise; a 40 by 24 placeable in vertical orientation gives 20.
                    if (thumbNode.orientation == Orientation.Vertical) placeable.width / 2 else placeable.height / 2
                } else {
                    scope.roundToPx(Float.NaN)
                }
                val width  = placeable.width
                val height = placeable.height
                // The layout takes exactly the placeable's size, reports the thumb offset on the
                // slider's thumb alignment line, and leaves placement to a kind-6 placement
                // lambda.
                scope.layout(width, height, mapOf(Pair(SliderLayout.thumbAlignmentLine, thumbOffset)), PlacementLambda(placeable, 6))
            }
            10 -> {
                val callback = captured as ErrorCallback
                // Forwards the throwable in `v0` to the captured callback; `v1` and `v2` are
                // ignored.
                callback.invoke(v0 as Throwable)
                Unit
            }

            11 -> {
                // Returns a new select-clause object built from `v2`, the captured channel handler
                // and the select instance in `v0`, with selector 3.
                SelectClauseLambda(v2, captured as ChannelHandler, v0 as SelectInstance, 3)
            }

            12 -> {
                val mutex = captured as SimpleMutex
                // The mutex's owner field is cleared before `unlock(null)` is called, and this
                // order is kept here.
                SimpleMutex.OWNER.set(mutex, null)
                mutex.unlock(null)
                Unit
            }

            13 -> {
                val semaphore = captured as SimpleSemaphore
                // Releases one permit of the captured semaphore; the arguments are ignored.
                semaphore.release()
                Unit
            }

            14 -> {
                val padding = captured as InsetValues
                val composer = v1 as Composer
                val changed  = v2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Emits a spacer whose size comes only from the captured insets applied as
                    // padding to an empty modifier.
                    LayoutModifiers.spacer(composer, LayoutModifiers.padding(emptyModifier, padding))
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            15 -> {
                val tab      = captured as TabKind
                val composer = v1 as Composer
                val changed  = v2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Each tab ordinal 0 to 4 reads its label inside its own replace group with a
                    // distinct key. Any other ordinal opens and closes an empty group and then
                    // throws NoWhenBranchMatchedException, so a sixth tab value would fail here.
                    val title: String = when (tab.ordinal) {
                        0 -> {
                            impl.startReplaceGroup(1747239863)
                            val s = i0_2.x(StringResources2.firstTabLabel.value as StringResource, composer)
                            impl.end(false)
                            s
                        }
                        1 -> {
                            impl.startReplaceGroup(1747243323)
                            val s = i0_2.x(StringResources2.secondTabLabel.value as StringResource, composer)
                            impl.end(false)
                            s
                        }
                        2 -> {
                            impl.startReplaceGroup(1747246775)
                            val s = i0_2.x(StringResources2.thirdTabLabel.value as StringResource, composer)
                            impl.end(false)
                            s
                        }
                        3 -> {
                            impl.startReplaceGroup(1747250202)
                            val s = i0_2.x(StringResources2.fourthTabLabel.value as StringResource, composer)
                            impl.end(false)
                            s
                        }
                        4 -> {
                            impl.startReplaceGroup(1747253557)
                            val s = i0_2.x(StringResources2.fifthTabLabel.value as StringResource, composer)
                            impl.end(false)
                            s
                        }
                        else -> {
                            impl.startReplaceGroup(1747237789)
                            impl.end(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    TextComposables.Text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val viewModel = captured as InputSettingsViewModel
                val scope     = v0 as LazyGridItemScope
                val composer  = v1 as Composer
                var v6_8      = v2 as Int
                // If neither of bits 2 and 4 is set, the flags are filled in from whether the grid
                // item scope changed: 4 if it did, 2 if not. For example, changed = 0 with an
                // unchanged scope becomes 2.
                if ((v6_8 and 6) == 0) v6_8 = v6_8 or if ((composer as ComposerImpl).changed(scope)) 4 else 2

                val impl = composer as ComposerImpl
                // This skip test uses mask 0x13 against 18, so after the fill-in above, 18 (bit 16
                // plus the unchanged bit 2) is the only value that allows skipping.
                if (impl.shouldExecute(v6_8 and 1, (v6_8 and 0x13) != 18)) {
                    val itemModifier = scope.itemModifier()
                    val policy = BoxLayout.measurePolicy(Alignments.center, false)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap()
                    val materialized = ModifierComposition.materialize(composer, itemModifier)
                    val factory = NodeOps.nodeFactory
                    // A layout node is either created, during insertion, or reused. Its measure
                    // policy, composition locals, key hash, attach callback and modifier are then
                    // written in this order before the button is composed inside it.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerKt.updateNode(composer, policy, NodeOps.setMeasurePolicy)
                    ComposerKt.updateNode(composer, locals, NodeOps.setLocals)
                    ComposerKt.updateNode(composer, keyHash, NodeOps.setKeyHash)
                    ComposerKt.updateCompositeKeyHash(composer, NodeOps.onAttach)
                    ComposerKt.updateNode(composer, materialized, NodeOps.setModifier)
                    val viewModelChanged = impl.changedInstance(viewModel)
                    // The click action wraps the view model and is remembered; it is rebuilt only
                    // when a different view model instance arrives.
                    var slot = impl.rememberedValue()
                    if (viewModelChanged || slot === empty) {
                        slot = InputSettingsAction(viewModel, 0)
                        impl.updateRememberedValue(slot)
                    }
                    ButtonComposables.button(
                        slot as Function0<*>, null, false, null, null, null,
                        InputSettingsContent.buttonContent, composer, 805306368, 510
                    )
                    // `end(true)` closes the node started by `startReusableNode`, so the button
                    // becomes its only child.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            17 -> {
                val loadState = captured as LoadState
                val composer  = v1 as Composer
                val changed   = v2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The captured load state is cast to LoadError, so this branch must only be
                    // created for an error state; otherwise it throws. A null error message falls
                    // back to the fixed string.
                    val message = (loadState as LoadError).error.message
                    TextComposables.Text(
                        message ?: "\u52a0\u8f7d\u5931\u8d25", LayoutModifiers.paddingAll(emptyModifier, 16f), 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            18 -> {
                val d = captured as ManagerWithUserAndGroup
                val composer = v1 as Composer
                val changed  = v2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.Text(
                        if (d.manager.level == 0) "\u53d6\u6d88\u8d85\u7ba1\u6743\u9650" else "\u6536\u56de\u6388\u6743", null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            19 -> {
                val layoutState = captured as ExpandableLayoutState
                val scope = v0 as MeasuringScope
                // The incoming constraints are narrowed to a height of at most `maxHeight` in
                // pixels, with width left open. If `roundToPx` gives 200, a child that wants 300
                // px is held to 200, while the width limits stay those passed in.
                val placeable = (v1 as MeasurableChild).measure(
                    ConstraintsFactory.constrain(
                        (v2 as ConstraintsValue).packed,
                        ConstraintsFactory.create(
                            0, Int.MAX_VALUE,
                            0, scope.roundToPx((layoutState.maxHeight.value as DpValue).value)
                        )
                    )
                )
                val width  = placeable.width
                val height = placeable.height
                val placement = PlacementLambda(placeable, 18)
                // The layout matches the child's measured size, reports no alignment lines and
                // places the child through a kind-18 placement lambda.
                scope.layout(width, height, emptyMap(), placement)
            }

            20 -> {
                val distribution = captured as VersionDistribution
                val composer = v1 as Composer
                val changed  = v2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val companion: VersionDistributionCompanion = VersionDistribution.Companion
                    VersionComposables.VersionDistributionCard(distribution, composer, 8)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            21 -> {
                val builder  = captured as RouteBuilder
                val index    = v0 as Int
                val argName  = v1 as String
                val navType  = v2 as NavArgType
                // 集合类型或可选参数放到查询串里，其余作为路径段
                val type = if (navType !is CollectionNavArgType && !(builder.serializer as RouteSerializer).descriptor().isElementOptional(index))
                    ParamType.PATH else ParamType.QUERY

                // Ordinal 0 appends a path segment and ordinal 1 adds a query parameter whose
                // value is the placeholder; any other ordinal throws.
                when (type.ordinal) {
                    0 -> {
                        val section = "{$argName}"
                        // For example, a path "home" with argName "id" becomes "home/{id}".
                        builder.path = builder.path as String + "/" + section
                    }
                    1 ->
                        builder.addQueryParam(argName, "{$argName}")
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            22 -> {
                val viewModel = captured as FeedbackViewModel
                val padding   = v0 as InsetValues
                val composer  = v1 as Composer
                var changed   = v2 as Int
                // Uses the same flag fill-in as kind 16, keyed on whether the padding insets
                // changed.
                if ((changed and 6) == 0) changed = changed or if ((composer as ComposerImpl).changed(padding)) 4 else 2

                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The column fills the available size, applies the scaffold insets, then adds
                    // 16 of horizontal padding on each side with no vertical padding.
                    val columnModifier = LayoutModifiers.paddingSymmetric(
                        LayoutModifiers.padding(SizeModifiers.fillMaxSizeModifier, padding), 16f, 0f, 2
                    )
                    // Children are laid out top to bottom with a spacing of 8 between them,
                    // aligned to the start edge.
                    val policy = ColumnLayout.measurePolicy(Arrangements.spacedBy(8f), Alignments.start, composer, 6)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap()
                    val materialized = ModifierComposition.materialize(composer, columnModifier)
                    val factory = NodeOps.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerKt.updateNode(composer, policy, NodeOps.setMeasurePolicy)
                    ComposerKt.updateNode(composer, locals, NodeOps.setLocals)
                    ComposerKt.updateNode(composer, keyHash, NodeOps.setKeyHash)
                    ComposerKt.updateCompositeKeyHash(composer, NodeOps.onAttach)
                    ComposerKt.updateNode(composer, materialized, NodeOps.setModifier)
                    val viewModelChanged = impl.changedInstance(viewModel)
                    var slot = impl.rememberedValue()
                    if (viewModelChanged || slot === empty) {
                        // The outlined button's action wraps the view model with selector 10 and
                        // is remembered until the view model instance changes.
                        slot = ActionLambda(viewModel, 10)
                        impl.updateRememberedValue(slot)
                    }
                    ButtonComposables.outlinedButton(
                        slot as Function0<*>, null, false, null, null, null, null,
                        SubmitButtonContent.content, composer, 805306368, 510
                    )
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            23 -> {
                val balance  = captured as UserBalance
                val composer = v1 as Composer
                val changed  = v2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    BalanceComposables.BalanceDetails(balance, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // The captured header image may be null, and that choice decides what the top of
                // the column shows.
                val headerImage = captured as GraphicImage?
                val composer    = v1 as Composer
                val changed     = v2 as Int
                val impl = composer as ComposerImpl
                val applier = impl.applier
                if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap()
                    val materialized = ModifierComposition.materialize(composer, emptyModifier)
                    val factory = NodeOps.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    ComposerKt.updateNode(composer, policy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    ComposerKt.updateNode(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    ComposerKt.updateNode(composer, keyHash, setKeyHash)
                    val onAttach = NodeOps.onAttach
                    ComposerKt.updateCompositeKeyHash(composer, onAttach)
                    val setModifier = NodeOps.setModifier
                    ComposerKt.updateNode(composer, materialized, setModifier)
                    // With no image, a full-width box of header height filled with the inactive
                    // colour takes its place; otherwise the image header is composed. Each case
                    // sits in its own replace group with its own key.
                    if (headerImage == null) {
                        // 没有头图时画一块占位背景
                        impl.startReplaceGroup(-1341104134)
                        val placeholder = Backgrounds.background(
                            SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), HeaderImage.headerHeight),
                            Colors.inactiveColor, Shapes.rectangle
                        )
                        val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                        val boxKeyHash = impl.compoundKeyHash.hashCode()
                        val boxLocals = impl.currentCompositionLocalMap()
                        val boxModifier = ModifierComposition.materialize(composer, placeholder)
                        // The placeholder is a separate child node nested inside the column node
                        // and receives the same five node updates.
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        ComposerKt.updateNode(composer, boxPolicy, setMeasurePolicy)
                        ComposerKt.updateNode(composer, boxLocals, setLocals)
                        ComposerKt.updateNode(composer, boxKeyHash, setKeyHash)
                        ComposerKt.updateCompositeKeyHash(composer, onAttach)
                        ComposerKt.updateNode(composer, boxModifier, setModifier)
                        // `end(true)` closes the placeholder node and `end(false)` then closes its
                        // replace group; swapping them would break the nesting.
                        impl.end(true)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1340862024)
                        HeaderImage.Header(headerImage, null, composer, 0)
                        impl.end(false)
                    }
                    val alignment = Alignments.centerHorizontally
                    // The fixed caption sits below the header and is centred horizontally within
                    // the column.
                    TextComposables.Text(
                        "\u8f7b\u677e\u8bb0\u5f55\u666e\u901a\u800c\u4e0d\u5e73\u51e1\u7684\u4f60\uff01\u2764\ufe0f",
                        HorizontalAlignModifier(alignment), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262140
                    )
                    // Closes the column node opened at the top of this branch.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
