/*
 * Builds two kinds of composable content for a floating action button style control, chosen by
 * variant. Variant 0 emits a row node with a fixed leading slot and a trailing slot that animates
 * in and out. The trailing slot is shown only while compact is true. Variant 1 provides the active
 * or inactive color from a ToggleColors as the content color and then composes the trailing lambda
 * under it. Both branches follow the same pattern: they read the change flags, run the body or
 * skip the group, and return Unit.
 */
package app.ui2

import animation.Transitions
import animation.VisibilityAnimations
import composable.CacheEntryFactory
import composable.ComposableFactory
import layout.AlignmentLayout
import layout.ArrangementHolder
import layout.BoxLayout
import layout.ColorStateFactory
import node.ComposeNodeKeys
import outline.NodeOutlines
import runtime.ComposeOps
import app.crop.Composer
import app.crop.ComposerImpl
import tokens.FabSizeTokens
import tokens.MotionKey
import ui.AlignmentCompanion
import ui.ColorLocal
import ui.ModifierCompanion

/**
 * The private constructor takes variant directly. The public constructors fix it: 1 for a
 * ToggleColors content and 0 for a pair of CacheEntryFactory slots. The when in invoke treats any
 * variant other than 0 like 1, so it casts content to ToggleColors.
 */
class ConditionalContent private constructor(
    val variant: Int,
    val content: Any?,
    val compact: Boolean,
    val trailing: Function2<Any?, Any?, Any?>,
) : Function2<Any?, Any?, Any?> {
    constructor(content: ToggleColors, compact: Boolean, trailing: Function2<Any?, Any?, Any?>) : this(1, content, compact, trailing)
    /**
     * In this form content is the leading slot and trailing is the animated slot, and both are
     * later cast back to CacheEntryFactory.
     */
    constructor(compact: Boolean, content: CacheEntryFactory, trailing: CacheEntryFactory) : this(0, content, compact, trailing)

    /**
     * changedArg carries the caller's change bits. Only the lowest two bits are read here, and
     * they decide whether the body runs or the group is skipped.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Number
                val int = flags.toInt()
                val multipleValues = int and 3
                val x = int and 1
                composer as ComposerImpl
                // If the low two bits equal 2, shouldExecute gets false as its second argument.
                // For example, flags 2 gives bit 0 as 0 and the test as false, while flags 3 gives
                // bit 0 as 1. Which case skips depends on shouldExecute.
                if (composer.shouldExecute(x, multipleValues != 2)) {
                    val startPadding = if (compact) FabLayout.startPadding else 0f
                    val endPadding = if (compact) FabLayout.endPadding else 0f
                    // When compact is false, no horizontal padding is added and the minimum width
                    // comes from FabSizeTokens. When compact is true, all three values come from
                    // FabLayout.
                    val minWidth = if (compact) FabLayout.minWidth else FabSizeTokens.containerWidth
                    val modifier = BoxLayout.padding(ColorStateFactory.sizeIn(ModifierCompanion, minWidth, 0f, 0f, 0f, 14), startPadding, 0f, endPadding, 0f, 10)
                    val bias = AlignmentCompanion.centerVertically
                    val visible = compact
                    // With the trailing slot visible, the row packs items from the start edge.
                    // Otherwise the lone leading item is centered.
                    val arrangement = if (visible) {
                        ArrangementHolder.start
                    } else {
                        ArrangementHolder.centered
                    }
                    val leadingContent = content as CacheEntryFactory
                    val trailingContent = trailing as CacheEntryFactory
                    val layoutPolicy = AlignmentLayout.rowPolicy(arrangement, bias, composer, 48)
                    val keyHash = ComposeOps.keyHash(composer)
                    val map = composer.currentCompositionLocalMap
                    val state = ColorLocal.materialize(composer, modifier)
                    // Node emission must stay in this order: start the node, create or reuse it,
                    // set the measure policy, local map, key hash and modifier, then emit
                    // children, then end the node. Children emitted outside this span would not
                    // attach to this row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeNodeKeys.nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(composer, layoutPolicy, ComposeNodeKeys.setMeasurePolicy)
                    ComposeOps.set(composer, map, ComposeNodeKeys.setLocalMap)
                    val setKeyHash = ComposeNodeKeys.setKeyHash
                    // The key hash is written on first insertion or when the remembered value
                    // differs from the current one. Otherwise the stored value is left alone.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.set(composer, state, ComposeNodeKeys.setModifier)
                    // The leading slot is invoked before the animated slot, so it always sits
                    // first in the row.
                    leadingContent.invoke(composer, 0)
                    // The trailing content fades and slides in from the start edge while expanded.
                    val enter = Transitions.fadeIn(MotionSpecs.specFor(MotionKey.DefaultEffects, composer), 2)
                    val expandSpec = MotionSpecs.specFor(MotionKey.FastSpatial, composer)
                    val expandFrom = AlignmentCompanion.horizontalStart
                    // The exit runs in reverse: it fades out with FastEffects and shrinks toward
                    // the start edge with DefaultSpatial. The trailing slot is wrapped in
                    // ContentLambda3 branch 0, which adds a spacer before it.
                    VisibilityAnimations.animatedVisibility(
                        visible,
                        null,
                        enter.plus(Transitions.expandHorizontally(expandSpec, expandFrom, 12)),
                        Transitions.fadeOut(MotionSpecs.specFor(MotionKey.FastEffects, composer), 2)
                            .plus(Transitions.shrinkHorizontally(MotionSpecs.specFor(MotionKey.DefaultSpatial, composer), expandFrom, 12)),
                        null,
                        ComposableFactory.lambda(-660008666, ContentLambda3(0, trailingContent), composer),
                        composer,
                        1572870,
                    )
                    composer.endNode()
                    return Unit
                } else {
                    composer.skipToGroupEnd()
                    return Unit
                }
            }
            else -> {
                val composer = composerArg as Composer
                val flags = changedArg as Number
                val int = flags.toInt()
                val a2 = content as ToggleColors
                val multipleValues = int and 3
                val x = int and 1
                composer as ComposerImpl
                // Same flag handling as variant 0.
                if (composer.shouldExecute(x, multipleValues != 2)) {
                    composer.startReplaceableGroup(-864293207)
                    composer.endReplaceableGroup()
                    val p = ContentLocals.contentColor
                    // compact selects active, otherwise inactive. That color is bound to
                    // contentColor only for the trailing lambda, which is wrapped in
                    // ContentLambda2 branch 2.
                    ComposeOps.withLocal(
                        NodeOutlines.provides(if (compact) a2.active else a2.inactive, p),
                        ComposableFactory.lambda(-893579015, ContentLambda2(2, trailing), composer),
                        composer,
                        56,
                    )
                    composer.startReplaceableGroup(-863072055)
                    composer.endReplaceableGroup()
                    return Unit
                } else {
                    composer.skipToGroupEnd()
                    return Unit
                }
            }
        }
    }

}
