/*
 * Runs one of several composable bodies, chosen by caseIndex, and recasts the three stored fields
 * to whatever types that case needs. Every branch reads the Composer from p1 and an Int flag word
 * from p2. It asks shouldExecute whether to run, otherwise calls skipToGroupEnd, and then returns
 * Unit. Cases 0, 2 and 4 emit a layout node by hand: they compute the key hash, locals and
 * materialized modifier, create or reuse the node, set its policy, locals, key hash and modifier,
 * run the child content and close the node. Cases 3, 5 and 6 first remember a lambda and pass it
 * on, while case 1 and the default branch delegate straight to another composable.
 */
package app.ui2

import app.actions.ClickLambda
import app.animation.AnimationSpec
import app.animation.TransitionState
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.coroutines.CoroutineScope
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.ComposerKt
import app.crop.MutableState
import app.entity.UserCashOut
import app.home.OpenItemLambda
import app.home.tabs.HomeScreens
import app.lambdas.ComposableLambda
import app.layout.Arrangement
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.ColumnScopeInstance
import app.layout.IntrinsicSize
import app.layout.LayoutModifiers
import app.layout.LayoutPadding
import app.layout.SizeModifiers
import app.lazy.layout.LazyItemScope
import app.measure.MeasurePolicy
import app.measure.MultiContent
import app.measure.MultiMeasurePolicy
import app.measure.SubcomposeLayouts
import app.node.NodeSetters
import app.notifications.LayoutLambda
import app.publish.DeferredAction
import app.scroll.ScrollModifiers
import app.scroll.ScrollState
import app.support.NodeKeyUpdater
import app.ui.ComposableContents
import app.ui.SelectionState
import app.ui4.AlignmentCompanion
import app.ui4.LambdaModifier
import app.ui4.Modifier
import app.ui4.ModifierCompanion
import app.ui4.ModifierMaterializer
import app.ui6.Function0
import app.ui6.Function1
import app.ui6.Function2
import app.ui6.Function3
import app.dashboard.ItemsViewModel

/**
 * Lambda body used for composable content. The case index selects the body.
 */
class ContentLambda2 : Function2 {
    /**
     * Chooses the branch in invoke: 0 to 6 have their own bodies, and any other value, negative
     * ones included, falls to the default branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Its type depends on the case: a Modifier for 0, a Function2 for 1 to 3, a TransitionState
     * for 4, a UserCashOut for 5, a SelectionState for 6 and a ContentSimpleWithAuthorsSimple for
     * the default branch. A mismatch throws ClassCastException at the cast.
     */
    @JvmField
    val composable: Any?

    @JvmField
    val contentLambda: Any?

    @JvmField
    val argument: Any?

    constructor(caseIndex: Int, contentLambda: ComposableLambda, composable: Any?, argument: Any?) {
        // This constructor types contentLambda as ComposableLambda, which matches cases 0 to 4.
        // Cases 5, 6 and the default cast it to ItemsViewModel, MutableState and Function1, which
        // the Any?-typed constructor at the end accepts.
        this.caseIndex = caseIndex
        this.composable = composable
        this.contentLambda = contentLambda
        this.argument = argument
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The fields are copied to locals once, and each branch then casts only the ones it uses.
        val caseIndex = this.caseIndex
        val empty = ComposerEmpty.EMPTY
        val unit = app.core.Unit.INSTANCE
        // Holds a ComposableLambda in cases 0 to 4, an ItemsViewModel in 5, a MutableState in 6
        // and a Function1 in the default branch.
        val contentLambda = this.contentLambda
        // Holds a ScrollState, LayoutPadding, AnimationSpec, Function3, ContentScope,
        // LazyItemScope and DeferredAction for cases 0 to 6 in turn, and a LazyItemScope in the
        // default branch.
        val argument = this.argument
        val composable = this.composable
        // Every branch returns Unit; when shouldExecute refuses, skipToGroupEnd runs instead of
        // the body.
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // force is false only when the low two bits are exactly 2. For example, flags 2
                // gives false, while 0, 1 and 3 give true. Bit 0 goes to shouldExecute separately.
                val force = (flags and 3) != 2
                // Bit 0 of flags is the first shouldExecute argument. Flags 3 gives skipping 1
                // with force true, and flags 2 gives skipping 0 with force false.
                val skipping = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipping, force)) {
                    // The calls nest, so the composable modifier is extended first by the minimum
                    // height and then by the Max intrinsic size. The scroll on argument's
                    // ScrollState is applied last, with true as its third argument.
                    val modifier = ScrollModifiers.scroll(
                        LayoutModifiers.intrinsicSize(
                            LayoutModifiers.minSize(composable as Modifier, 0.0f, SizeDefaults.MIN_HEIGHT, 1),
                            IntrinsicSize.Max,
                        ),
                        argument as ScrollState,
                        true,
                    )
                    val content = contentLambda as ComposableLambda
                    // The column policy (top arrangement, start alignment), key hash, locals and
                    // materialized modifier are all gathered before startNode, then written onto
                    // the node by the setters below.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.TOP, AlignmentCompanion.START, composer, 0)
                    val keyHash = ComposerKt.compositeKeyHash(composer)
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    // Emit the layout node, then apply its policy, locals, key hash and modifier.
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startNode()
                    // While inserting, a fresh node comes from the factory; otherwise the node
                    // already at this position is reused, and the setters below update it.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerKt.setNode(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposerKt.setNode(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash is written only on insert or when the remembered value differs.
                    // For example, a remembered 42 with keyHash 42 during recomposition leaves the
                    // node's key hash alone.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeKeyUpdater.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerKt.setNode(composer, materialized, NodeSetters.SET_MODIFIER)
                    // Children run inside the node with ColumnScopeInstance as their scope, before
                    // end(true) closes the node opened by startNode.
                    content.invoke(ColumnScopeInstance.INSTANCE, composer, 6)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val force = (flags and 3) != 2
                val skipping = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipping, force)) {
                    // All the work is delegated to ContentLayout.layout with the Function2, the
                    // content lambda and the LayoutPadding.
                    ContentLayout.layout(composable as Function2, contentLambda as ComposableLambda, argument as LayoutPadding, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val force = (flags and 3) != 2
                val skipping = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipping, force)) {
                    // Three values are remembered in a fixed order: scope, measure flags, then
                    // policy. Each one is created only when its slot holds EMPTY and is reused
                    // afterwards.
                    var scopeValue = impl.rememberedValue()
                    if (scopeValue === empty) {
                        // The scope from createScope is remembered, so later passes hand the same
                        // scope to the measure state.
                        scopeValue = ComposerKt.createScope(composer)
                        impl.updateRememberedValue(scopeValue)
                    }
                    val scope = scopeValue as CoroutineScope
                    // The spec is read only while the measure slot is EMPTY. The
                    // AnimatedMeasureState therefore keeps the AnimationSpec from its first
                    // composition even if argument changes later.
                    val spec = argument as AnimationSpec
                    var measureValue = impl.rememberedValue()
                    if (measureValue === empty) {
                        measureValue = AnimatedMeasureState(scope, spec)
                        impl.updateRememberedValue(measureValue)
                    }
                    val measureState = measureValue as AnimatedMeasureState
                    val intrinsic = IntrinsicSize.Min
                    val modifier = LayoutModifiers.baseModifier()
                    // Both lambdas go into the list in this order, composable first, and
                    // MultiContent wraps that list for a single ComposableLambda.
                    val list = com.bumptech.glide.c_2.J(
                        arrayOf<Function2>(composable as Function2, contentLambda as ComposableLambda),
                    )
                    val multiContent = MultiContent(0, list)
                    val content = ComposableLambda(multiContent, true, 1271844412)
                    var policyValue = impl.rememberedValue()
                    if (policyValue === empty) {
                        // The policy is built around the remembered measure state; because that
                        // state is created only once, the two stay paired across passes.
                        policyValue = MultiMeasurePolicy(measureState)
                        impl.updateRememberedValue(policyValue)
                    }
                    val measurePolicy = policyValue as MeasurePolicy
                    val keyHash = ComposerKt.compositeKeyHash(composer)
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerKt.setNode(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposerKt.setNode(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeKeyUpdater.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerKt.setNode(composer, materialized, NodeSetters.SET_MODIFIER)
                    // Unlike cases 0 and 4, this content gets no scope receiver, only the composer
                    // and 0.
                    content.invoke(composer, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // These casts run before shouldExecute, so a wrongly typed field throws even on a
                // skipped pass; cases 5 and 6 cast the same way.
                val slot = argument as Function3
                val lambda = composable as Function2
                val content = contentLambda as ComposableLambda
                val force = (flags and 3) != 2
                val skipping = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipping, force)) {
                    val modifier = SizeModifiers.fillFraction(ModifierCompanion.INSTANCE, 1.0f)
                    // Boolean or does not short-circuit, so all three changedInstance checks run
                    // on every pass, even when the first one already reports a change.
                    val changed = impl.changedInstance(content) or impl.changedInstance(lambda) or impl.changedInstance(slot)
                    var layoutValue = impl.rememberedValue()
                    // The LayoutLambda is rebuilt when any of the three instances changed or the
                    // slot is still EMPTY; otherwise the remembered one is reused.
                    if (changed || layoutValue === empty) {
                        layoutValue = LayoutLambda(content, lambda, slot, 10)
                        impl.updateRememberedValue(layoutValue)
                    }
                    // The full-fraction modifier and the remembered LayoutLambda are handed to
                    // SubcomposeLayouts.layout.
                    SubcomposeLayouts.layout(modifier, layoutValue as Function2, composer, 6, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val force = (flags and 3) != 2
                val skipping = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipping, force)) {
                    val transition = composable as TransitionState
                    // The transition is wrapped in a TransitionLambda and then a LambdaModifier,
                    // which is the only modifier element materialized for this node.
                    val transitionLambda = TransitionLambda(2, transition)
                    val element = LambdaModifier(transitionLambda)
                    val content = contentLambda as ComposableLambda
                    val scope = argument as ContentScope
                    // This box policy is aligned top-start with false as its second argument; the
                    // node emission below follows the same sequence as case 0.
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(AlignmentCompanion.TOP_START, false)
                    val keyHash = ComposerKt.compositeKeyHash(composer)
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, element)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerKt.setNode(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    ComposerKt.setNode(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeKeyUpdater.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerKt.setNode(composer, materialized, NodeSetters.SET_MODIFIER)
                    // Children receive argument's ContentScope as their receiver.
                    content.invoke(scope, composer, 6)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val viewModel = contentLambda as ItemsViewModel
                val force = (flags and 3) != 2
                val skipping = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipping, force)) {
                    val item = composable as UserCashOut
                    // The row's modifier comes from animateItem on the LazyItemScope passed as
                    // argument.
                    val modifier = LazyItemScope.animateItem(argument as LazyItemScope, 7)
                    val changed = impl.changedInstance(viewModel)
                    var clickValue = impl.rememberedValue()
                    // The OpenItemLambda is rebuilt when the ItemsViewModel instance changes or
                    // the slot is EMPTY, so the callback follows the current view model.
                    if (changed || clickValue === empty) {
                        clickValue = OpenItemLambda(viewModel, 0)
                        impl.updateRememberedValue(clickValue)
                    }
                    // Renders the UserCashOut row with false as its second argument and the
                    // remembered callback.
                    HomeScreens.itemRow(item, false, modifier, clickValue as Function1, composer, 0, 2)
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val mutableState = contentLambda as MutableState
                val action = argument as DeferredAction
                val selection = composable as SelectionState
                val force = (flags and 3) != 2
                val skipping = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipping, force)) {
                    // The selection is compared with changedValue, while the action and the state
                    // use changedInstance; a change in any of the three rebuilds the ClickLambda.
                    val changed = impl.changedValue(selection) or impl.changedInstance(action) or impl.changedInstance(mutableState)
                    var clickValue = impl.rememberedValue()
                    if (changed || clickValue === empty) {
                        clickValue = ClickLambda(selection, action, mutableState, 1)
                        impl.updateRememberedValue(clickValue)
                    }
                    // The remembered ClickLambda is the button's first argument and ACTION_CONTENT
                    // its content, with the other slots given as null or false.
                    MaterialHelpers.button(
                        clickValue as Function0, null, false, null, null, null, null, null, null,
                        ComposableContents.ACTION_CONTENT, composer, 805306368, 510,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Any caseIndex outside 0 to 6 lands here; contentLambda must be a Function1, so
                // instances for this branch come from the Any?-typed constructor.
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val force = (flags and 3) != 2
                val skipping = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipping, force)) {
                    // The relation row gets its own animateItem modifier and contentLambda as its
                    // callback; nothing is remembered in this branch.
                    HomeScreens.relationRow(
                        composable as ContentSimpleWithAuthorsSimple,
                        LazyItemScope.animateItem(argument as LazyItemScope, 7),
                        contentLambda as Function1,
                        composer,
                        8,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return unit
            }
        }
    }

    /**
     * Builds case 3 directly, with parameter types matching the Function2, ComposableLambda and
     * Function3 casts in that branch.
     */
    constructor(contentLambda: ComposableLambda, composable: Function2, argument: Function3) {
        caseIndex = 3
        this.contentLambda = contentLambda
        this.composable = composable
        this.argument = argument
    }

    /**
     * The parameter order differs from the first constructor: composable, argument, contentLambda,
     * then caseIndex last. Arguments must follow this order, since no type is checked until invoke
     * casts.
     */
    constructor(composable: Any?, argument: Any?, contentLambda: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.composable = composable
        this.argument = argument
        this.contentLambda = contentLambda
    }
}
