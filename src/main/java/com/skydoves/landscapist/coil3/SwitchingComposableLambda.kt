/*
 * Routes one three-argument function to one of twenty-nine fixed UI bodies, chosen by the integer
 * variant given at construction, with a fallback body for every other value. The caller passes a
 * scope or item, a composer and an integer of change flags. Each body casts them, tests the flags
 * against a bit mask, asks the composer whether to run, and otherwise calls skipToGroupEnd. The
 * bodies emit a column of speed options, single text labels, spacers, headers, footers, or a
 * centred box holding one text. The only state is the variant field, which is set once, so one
 * instance always runs the same body. Bodies that build a layout node follow a fixed order: read
 * the key hash and locals, start the node and create or reuse it, apply the updaters, emit the
 * children, then call end(true).
 */
package com.skydoves.landscapist.coil3

import androidx.datastore.preferences.protobuf.i0_2
import foundation.Arrangements
import foundation.Boxes
import foundation.ColumnMeasurePolicy
import foundation.ColumnScope
import foundation.Columns
import foundation.RowScope
import foundation.SizeModifiers
import imaging.ImageLoadState
import layout.MeasurePolicy
import app.registry.LazyGridItemScope
import app.lazy.layout.LazyItemScope
import material.Texts
import node.NodeFactory
import node.NodeUpdaters
import player.SpeedMenu
import resources.ActionStrings
import resources.ButtonStrings
import resources.ListStrings
import app.crop.Composer
import runtime.ComposerImpl
import app.crop.CompositionLocalMap
import runtime.Updater
import stringres.StringResource
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.HorizontalAlignment
import ui.Modifier
import units.TextUnits
import widgets.CommonWidgets
import widgets.DisplayItem

/**
 * Composable lambda bodies, one per [variant], sharing a single class.
 */
class SwitchingComposableLambda(@JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on variant and treats p1 as the scope or item, p2 as the composer and p3 as the
     * change-flags integer. Every branch casts all three before doing anything else, so a wrong
     * runtime type throws before any UI is emitted. A null p3 also throws, because it is cast to
     * the non-null Int. Variant 0 returns whatever its forwarded call returns; every other branch
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            // Unlike every other branch, this one does no flag test or skip here and passes its
            // cast arguments straight on, returning the callee's result instead of Unit.
            0 -> return `ComposableSingletons$CoilImageKt`.b(p1 as ImageLoadState, p2 as Composer, p3 as Int)
            1 -> {
                // The first argument's expected type differs by branch (LazyItemScope,
                // ColumnScope, RowScope, LazyGridItemScope, DisplayItem or ImageLoadState). The
                // caller must therefore pass the type that matches this instance's variant, or the
                // cast throws.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Only bits 0 and 4 matter here, since 0x11 is 17, and hasChanges is false just
                // when bit 4 is set and bit 0 is clear. For example, changed = 16 gives 16 and 17
                // = 16, so false; changed = 17 gives 17, so true; changed = 0 gives 0, so true.
                // Every branch except 0 and 18 repeats this exact test.
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                // Bit 0 is passed on separately beside hasChanges. When shouldExecute returns
                // false, the else branch calls skipToGroupEnd instead of emitting the header.
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    CommonWidgets.sectionHeader(composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    // The column spans the full width (fraction 1.0f), stacks children from the
                    // top and centres each one horizontally. The composer and 48 are handed to
                    // Columns.measurePolicy together with these two choices.
                    val modifier: Modifier = SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f)
                    val horizontalAlignment: HorizontalAlignment = Alignments.centerHorizontally
                    val measurePolicy: ColumnMeasurePolicy =
                        Columns.measurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
                    // The key hash and the current composition-local map are read before the node
                    // is started. They are written into the node later by the Updater calls.
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    // It is this materialized modifier, not the raw fillMaxWidth one, that
                    // setModifier installs on the node below.
                    val materialized: Modifier = ComposedModifiers.materialize(composer, modifier)
                    val factory: NodeFactory = NodeUpdaters.nodeFactory
                    // startReusableNode is paired with end(true) after the children. A node is
                    // built from the factory only while the composer is inserting; otherwise the
                    // existing one is taken with useNode, so the Updater calls below apply to
                    // either a fresh node or a reused one.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Updaters run in this order: measure policy, locals, key hash, the onAttach
                    // init, and finally the modifier. The node-building branches 2, 14, 18 and 21
                    // all repeat this same order.
                    Updater.set(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    Updater.set(composer, localMap, NodeUpdaters.setCompositionLocals)
                    Updater.set(composer, keyHash, NodeUpdaters.setCompositeKeyHash)
                    Updater.init(composer, NodeUpdaters.onAttach)
                    Updater.set(composer, materialized, NodeUpdaters.setModifier)
                    // Seven options, from 2.0 down to 0.5 in steps of 0.25, are emitted as the
                    // column's children, so the 2.0 option appears at the top. Each call passes 6
                    // as its flags value.
                    SpeedMenu.speedOption(2.0f, composer, 6)
                    SpeedMenu.speedOption(1.75f, composer, 6)
                    SpeedMenu.speedOption(1.5f, composer, 6)
                    SpeedMenu.speedOption(1.25f, composer, 6)
                    SpeedMenu.speedOption(1.0f, composer, 6)
                    SpeedMenu.speedOption(0.75f, composer, 6)
                    SpeedMenu.speedOption(0.5f, composer, 6)
                    // Closes the node opened by startReusableNode, with the seven options above as
                    // its children. Dropping this call, or moving it before the options, would
                    // leave the start and end calls unpaired.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    // Variants 3 to 9 each show one literal label, and their seven strings match
                    // variant 2's speed values in the same order. Calls with a string literal pass
                    // 6 as the changed argument, while the resource-backed calls pass 0. Every
                    // text call except the one in variant 23 ends with 262142.
                    Texts.text("2.0", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    Texts.text("1.75", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    Texts.text("1.5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    Texts.text("1.25", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    Texts.text("1.0", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    Texts.text("0.75", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    Texts.text("0.5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val item = p1 as DisplayItem
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (!composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    // The label comes from a resource lookup. ButtonStrings.buttonLabel.value must
                    // be a StringResource or the cast throws, and the text is passed with changed
                    // argument 0 rather than the 6 used for literals.
                    Texts.text(i0_2.x(ButtonStrings.buttonLabel.value as StringResource, composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    // A spacer of 200 with flags 6. Variants 15, 16, 19, 22 and 26 and the
                    // fallback branch make the same call, while variant 20 uses 100 and variant 24
                    // uses 16.
                    CommonWidgets.spacer(200, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val scope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    // A footer emitted from a grid item scope. Variant 17 emits the same footer
                    // from a list item scope.
                    CommonWidgets.footer(composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val scope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    // A box that fills the width and is fixed at height 300, with its content
                    // centred. Variant 21 builds the identical box from a list item scope, and
                    // variant 18 uses the same centred policy.
                    val modifier: Modifier =
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f), 300)
                    val measurePolicy: MeasurePolicy = Boxes.measurePolicy(Alignments.center, false)
                    // This is the same node sequence as variant 2, with a box measure policy in
                    // place of a column policy.
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materialized: Modifier = ComposedModifiers.materialize(composer, modifier)
                    val factory: NodeFactory = NodeUpdaters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    Updater.set(composer, localMap, NodeUpdaters.setCompositionLocals)
                    Updater.set(composer, keyHash, NodeUpdaters.setCompositeKeyHash)
                    Updater.init(composer, NodeUpdaters.onAttach)
                    Updater.set(composer, materialized, NodeUpdaters.setModifier)
                    // The text is the only child emitted between the node setup and end(true), so
                    // it forms the whole content of the box.
                    Texts.text(i0_2.x(ButtonStrings.gridPlaceholderText.value as StringResource, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val scope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    CommonWidgets.spacer(200, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val scope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    CommonWidgets.spacer(200, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    CommonWidgets.footer(composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // Bits 1 and 2 (mask 6) carry the scope's change state. If the caller left both
                // bits clear, the composer is asked whether scope changed, and 4 (changed) or 2
                // (same) is ORed in. If either bit is already set, the caller's value is kept and
                // changed(scope) is not called.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                }
                // Mask 0x13 (19) adds bit 1 to the usual test, and hasChanges is false only for
                // the pattern 18: bits 1 and 4 set, bit 0 clear. For example, changed = 16 with an
                // unchanged scope becomes 18, and 18 and 19 = 18, so false. With a changed scope
                // it becomes 20, and 20 and 19 = 16, so true.
                val hasChanges = (changed and 0x13) != 18
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    // Among the bodies that emit UI themselves, this is the only one whose output
                    // is built from its first argument, through fillParentModifier(scope). A
                    // changed scope therefore forces hasChanges true through the check above.
                    val modifier: Modifier = LazyItemScope.fillParentModifier(scope)
                    val measurePolicy: MeasurePolicy = Boxes.measurePolicy(Alignments.center, false)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materialized: Modifier = ComposedModifiers.materialize(composer, modifier)
                    val factory: NodeFactory = NodeUpdaters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    Updater.set(composer, localMap, NodeUpdaters.setCompositionLocals)
                    Updater.set(composer, keyHash, NodeUpdaters.setCompositeKeyHash)
                    Updater.init(composer, NodeUpdaters.onAttach)
                    Updater.set(composer, materialized, NodeUpdaters.setModifier)
                    Texts.text(i0_2.x(ListStrings.listItemText.value as StringResource, composer), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    // Closes the box node, whose only child is the list text emitted just above.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val scope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    CommonWidgets.spacer(200, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val scope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    CommonWidgets.spacer(100, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    val modifier: Modifier =
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f), 300)
                    val measurePolicy: MeasurePolicy = Boxes.measurePolicy(Alignments.center, false)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materialized: Modifier = ComposedModifiers.materialize(composer, modifier)
                    val factory: NodeFactory = NodeUpdaters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    Updater.set(composer, localMap, NodeUpdaters.setCompositionLocals)
                    Updater.set(composer, keyHash, NodeUpdaters.setCompositeKeyHash)
                    Updater.init(composer, NodeUpdaters.onAttach)
                    Updater.set(composer, materialized, NodeUpdaters.setModifier)
                    // A literal label passed with flags 6, like the other literal labels. Apart
                    // from the list scope and this text, the box matches variant 14's.
                    Texts.text("\u6ca1\u6709\u5185\u5bb9", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 262142)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    CommonWidgets.spacer(200, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    // This is the only text call with a non-zero fourth argument, a size of 13
                    // from TextUnits.sp. In the same call the changed argument is 24576 and the
                    // trailing value is 262126, which differs from the usual 262142 only in the
                    // bit worth 16. These integers differ from the other text calls just where the
                    // argument list does.
                    Texts.text(i0_2.x(ActionStrings.outlinedButtonLabel.value as StringResource, composer), null, 0L,
                        TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                        262126)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    // A spacer of 16, the smallest spacer size used in this class.
                    CommonWidgets.spacer(16, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    Texts.text(i0_2.x(ButtonStrings.altButtonLabel.value as StringResource, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    CommonWidgets.spacer(200, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    // textButtonLabel() is called and its result is handed straight to the lookup,
                    // without the .value cast used by the other resource labels.
                    Texts.text(i0_2.x(ActionStrings.textButtonLabel(), composer), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    Texts.text(i0_2.x(ButtonStrings.optionButtonLabel.value as StringResource, composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any variant outside 0 to 28, negative values included, lands here and emits the
                // 200 spacer from a list item scope. A new variant therefore needs its own branch
                // above, or it will run this body with no error.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val hasChanges = (changed and 0x11) != 16
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, hasChanges)) {
                    CommonWidgets.spacer(200, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
