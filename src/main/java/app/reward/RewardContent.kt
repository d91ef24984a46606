/*
 * Renders one of several composable pieces of the reward screen for a single user, chosen by
 * variant. The pieces are a user card, a top app bar whose title is itself a RewardContent of
 * variant 2, name or note labels ending in ">", a gender icon, a row of two text buttons, or a
 * column with an optional note block and a flow row. Each instance is a (Composer, Int) -> Unit,
 * so it can be handed to ComposableLambdas.remember as composable content. All branches except
 * variant 0 follow one pattern: they ask shouldExecute whether to emit and otherwise call
 * skipToGroupEnd. The layout branches emit nodes by hand: start a reusable node, create or reuse
 * it, apply setters, emit children, then end the node.
 */
package app.reward

import actions.ClickActions
import app.entity.UserEntity
import appbar.AppBarLambdas
import content.UserContent
import helpers.ComposeHelpers
import icons.GenderIcons
import lambda.ComposableLambdas
import layout.Arrangements
import layout.ColumnLayouts
import layout.LayoutKt
import layout.RowLayouts
import material.AppBars
import material.Buttons
import material.Texts
import modifiers.ModifierExtensions
import node.NodeSetters
import runtime.Composables
import app.crop.Composer
import runtime.ComposerImpl
import app.crop.ComposerKt
import ui.Alignments
import ui.Modifier
import ui.Modifiers
import widgets.CommonViews

class RewardContent : (Composer, Int) -> Unit {
    /**
     * Picks the branch of invoke. Any value outside 0 to 7 falls to the else branch, which draws
     * the same gender icon as variant 5.
     */
    val variant: Int
    val user: UserEntity

    // The second argument is ignored; this constructor always selects the user card.
    constructor(user: UserEntity, ignored: Int) {
        variant = 0
        this.user = user
    }

    /**
     * marker is never read. It only gives this constructor a signature distinct from the
     * two-argument one, which fixes variant at 0.
     */
    constructor(user: UserEntity, variant: Int, marker: Byte) {
        this.variant = variant
        this.user = user
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Variant 0 ignores the incoming changed value and always passes flags derived
                // from 1 to userCard.
                val flags = ComposerKt.updateChangedFlags(1)
                RewardComponents.userCard(user, composer, flags)
            }
            1 -> {
                val impl = composer as ComposerImpl
                // The second argument is false only when the low two bits of changed equal 2 (for
                // example, changed = 2). When shouldExecute returns false, skipToGroupEnd keeps
                // what this group emitted last time.
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The title slot is a remembered RewardContent of variant 2, so the bar's
                    // title is the plain user name.
                    AppBars.topAppBar(
                        ComposableLambdas.remember(-2118595914, RewardContent(user, 2, 0), composer), null,
                        AppBarLambdas.leading, null, 0.0f, null, null, null, composer, 390, 250
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Texts.text(
                        user.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Variant 3 appends ">" to the name, so a name X renders as "X>".
                    Texts.text(
                        user.name + ">", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            4 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val note = user.note
                    // A null note still renders as a lone ">".
                    Texts.text(
                        (note ?: "") + ">", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            5 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the exact text "MALE" passes true. Any other gender value, including
                    // null or a different letter case, passes false.
                    GenderIcons.genderIcon(user.gender == "MALE", null, 0L, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            6 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Row holding two buttons
                    val measurePolicy = RowLayouts.measurePolicy(Arrangements.start, Alignments.rowItems, composer, 0)
                    // The key hash, locals and materialized modifier are read before the node
                    // starts, because the setters below write them into the new or reused node.
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap()
                    val modifier = Modifiers.materialize(composer, Modifier)
                    val factory = NodeSetters.constructor
                    impl.startReusableNode()
                    // While inserting, a fresh node is built from the factory. Otherwise the
                    // existing node at this position is reused and only updated by the setters.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerKt.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposerKt.set(composer, locals, NodeSetters.setLocals)
                    ComposerKt.set(composer, keyHash, NodeSetters.setKeyHash)
                    ComposerKt.applyPending(composer, NodeSetters.applyPending)
                    ComposerKt.set(composer, modifier, NodeSetters.setModifier)
                    // Each button's handler sits in its own remembered slot. Slots are read in
                    // call order, so these two reads must stay in this order and count across
                    // recompositions, or each button would receive the other's value.
                    var firstClick = impl.rememberedValue()
                    val empty = Composables.empty
                    if (firstClick === empty) {
                        // Both buttons receive a ClickActions built with 19. They differ only in
                        // their content, which is UserContent variants 4 and 5.
                        firstClick = ClickActions(19)
                        impl.updateRememberedValue(firstClick)
                    }
                    val user = this.user
                    Buttons.textButton(
                        firstClick as () -> Any?, null, false, null, null, null,
                        ComposableLambdas.remember(-1450993874, UserContent(user, 4), composer), composer, 805306374, 510
                    )
                    var secondClick = impl.rememberedValue()
                    if (secondClick === empty) {
                        secondClick = ClickActions(19)
                        impl.updateRememberedValue(secondClick)
                    }
                    Buttons.textButton(
                        secondClick as () -> Any?, null, false, null, null, null,
                        ComposableLambdas.remember(-2081070299, UserContent(user, 5), composer),
                        composer, 805306374, 510
                    )
                    // Closes the row node opened by startReusableNode.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            7 -> {
                val impl = composer as ComposerImpl
                // Variant 7 builds an outer column. Inside it are an optional padded inner column
                // for a non-empty note, then a flow row and a trailing gap.
                val applier = impl.applier
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val arrangement = Arrangements.top
                    val alignment = Alignments.columnItems
                    val measurePolicy = ColumnLayouts.measurePolicy(arrangement, alignment, composer, 0)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentCompositionLocalMap()
                    val baseModifier = Modifier
                    val modifier = Modifiers.materialize(composer, baseModifier)
                    val factory = NodeSetters.constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposerKt.set(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposerKt.set(composer, locals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    ComposerKt.set(composer, keyHash, setKeyHash)
                    val applyPending = NodeSetters.applyPending
                    ComposerKt.applyPending(composer, applyPending)
                    val setModifier = NodeSetters.setModifier
                    ComposerKt.set(composer, modifier, setModifier)
                    val user = this.user
                    val note = user.note
                    // The two branches use different replace-group keys. Switching between an
                    // empty and a non-empty note therefore replaces the group's contents instead
                    // of reusing the inner column's slots.
                    if (note.isNullOrEmpty()) {
                        impl.startReplaceGroup(-123683894)
                        // The empty group keeps the group structure balanced when there is no note
                        // to show.
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-123683893)
                        // Only the first numeric padding argument is non-zero (15), so the inner
                        // column is inset on that side alone.
                        val paddedModifier = LayoutKt.padding(baseModifier, 15f, 0.0f, 0.0f, 0.0f, 14)
                        // The inner column reuses the outer arrangement and alignment, and reuses
                        // the same setters for its node.
                        val innerPolicy = ColumnLayouts.measurePolicy(arrangement, alignment, composer, 0)
                        val innerKeyHash = impl.compoundKeyHash.hashCode()
                        val innerLocals = impl.currentCompositionLocalMap()
                        val innerModifier = Modifiers.materialize(composer, paddedModifier)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        ComposerKt.set(composer, innerPolicy, setMeasurePolicy)
                        ComposerKt.set(composer, innerLocals, setLocals)
                        // This one helper receives both the key-hash setter and applyPending, in
                        // place of the two separate steps used for the outer column.
                        ComposeHelpers.setKeyHash(innerKeyHash, composer, setKeyHash, composer, applyPending)
                        ComposerKt.set(composer, innerModifier, setModifier)
                        CommonViews.gap(composer, 0)
                        CommonViews.userRow(user, false, null, composer, 0, 6)
                        // end(true) closes the inner column node, and end(false) then closes the
                        // replace group opened for the note branch.
                        impl.end(true)
                        impl.end(false)
                    }
                    // The flow row's items come from a remembered UserContent of variant 6 over
                    // the same user.
                    LayoutKt.flowRow(
                        ModifierExtensions.extend(baseModifier), null, null, null, 0, 0,
                        ComposableLambdas.remember(1924789168, UserContent(user, 6), composer), composer,
                        1572864, 62
                    )
                    CommonViews.gap(composer, 0)
                    // Closes the outer column node after the flow row and gap have been emitted as
                    // its children.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                // This fallback branch covers every variant not matched above and behaves exactly
                // like variant 5.
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    GenderIcons.genderIcon(user.gender == "MALE", null, 0L, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
