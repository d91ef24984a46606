/*
 * Renders one of two screen bodies inside a composition, picked by kind, which the constructor
 * sets. Kind 0 draws a padded list whose item callback is a ListContent built from two routes, two
 * feed sources, a navigator, an action and a content lambda. Kind 1 draws a pull-to-refresh box
 * that holds a grid and a refresh indicator. The seven fields are untyped slots whose meaning
 * depends on kind, so each branch casts them back to what its constructor stored. Each body merges
 * the padding's change state into the flags, then either runs or skips, and caches its item
 * callback, rebuilding it only when an input changed or nothing is stored yet.
 */
package app.ui5

// Screen content lambdas taking (padding, composer, changed flags); kind selects the body.
class ScreenContent2 : (Any?, Any?, Any?) -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?

    constructor(
        refreshState: pullrefresh.RefreshState,
        screenModel: activityscreen.ActivityScreenModel,
        gridState: lazygrid.GridState,
        layoutMode: runtime.MutableValue,
        fifthState: runtime.MutableValue,
        sixthState: runtime.MutableValue,
        refreshing: runtime.MutableValue,
    ) {
        // Slot order here is refresh state, model, grid state, layout mode, two further states,
        // then the refreshing flag; the kind 1 branch reads them back in this order.
        kind = 1
        first = refreshState
        second = screenModel
        third = gridState
        fourth = layoutMode
        fifth = fifthState
        sixth = sixthState
        seventh = refreshing
    }

    constructor(
        route: routes.Route,
        otherRoute: routes.Route,
        source: feed.FeedSource,
        otherSource: feed.FeedSource,
        navigator: navigation.Navigator,
        action: Function0<*>,
        content: Function3<*, *, *, *>,
    ) {
        // Slots are filled out of declaration order, so third holds source and fourth holds
        // otherSource; branch 0 must read them from these same slots.
        kind = 0
        first = route
        third = source
        fifth = content
        fourth = otherSource
        sixth = action
        seventh = navigator
        second = otherRoute
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val route = first as routes.Route
                val source = third as feed.FeedSource
                val content = fifth as Function3<*, *, *, *>
                val otherSource = fourth as feed.FeedSource
                val action = sixth as Function0<*>
                val navigator = seventh as navigation.Navigator
                val otherRoute = second as routes.Route
                val padding = p1 as foundation.Padding
                val composer = p2 as runtime.UiComposer
                var state = p3 as Int
                // When the bits under mask 6 are zero, the caller gave no change state for
                // padding, so it is compared here and 4 (changed) or 2 (unchanged) is set.
                if (state and 6 == 0) {
                    state = state or if ((composer as runtime.UiComposerImpl).changed(padding)) 4 else 2
                }
                // The body may be skipped only when the bits under mask 19 equal exactly 18; any
                // other combination forces it to run.
                val needsCompose = state and 19 != 18
                val impl = composer as runtime.UiComposerImpl
                if (impl.shouldExecute(state and 1, needsCompose)) {
                    val modifier = foundation.Modifiers.padding(ui.BaseModifier.instance, padding)
                        .then(foundation.FillModifiers.fillMax)
                    val contentPadding = foundation.Modifiers.paddingOf(20, 0.0f, 2)
                    val spacing = foundation.Arrangements.spaced(12)
                    // Uses or rather than ||, so every changed call runs and stores its argument
                    // for the next comparison, even after an earlier one returned true.
                    val composeChanged =
                        impl.changed(route) or impl.changed(source) or impl.changed(content) or impl.changed(otherSource) or
                            impl.changed(action) or impl.changedInstance(navigator) or impl.changed(otherRoute)
                    val rememberedValue = impl.rememberedValue()
                    // A new ListContent is stored when any input changed or the slot is still
                    // empty on first composition; otherwise the stored one is reused.
                    val callbackKey = if (composeChanged || rememberedValue == runtime.Empty.value) {
                        val callback = ListContent(route, otherRoute, otherSource, source, navigator, action, content)
                        impl.updateRememberedValue(callback)
                        callback
                    } else {
                        rememberedValue
                    }
                    widgets.ScreenList.render(modifier, null, contentPadding, false, spacing, null, null, false, null, callbackKey as (Any?) -> Any?, composer, 24960, 490)
                } else {
                    // Nothing changed and skipping is allowed, so this group's previous output is
                    // kept.
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val refreshState = first as pullrefresh.RefreshState
                val screenModel = second as activityscreen.ActivityScreenModel
                val gridState = third as lazygrid.GridState
                val layoutMode: runtime.StateValue = fourth as runtime.MutableValue
                val fifthState = fifth as runtime.MutableValue
                val sixthState = sixth as runtime.StateValue
                val refreshing: runtime.StateValue = seventh as runtime.MutableValue
                val padding = p1 as foundation.Padding
                val composer = p2 as runtime.UiComposer
                var state = p3 as Int
                if (state and 6 == 0) {
                    state = state or if ((composer as runtime.UiComposerImpl).changed(padding)) 4 else 2
                }
                val needsCompose = state and 19 != 18
                val impl = composer as runtime.UiComposerImpl
                if (impl.shouldExecute(state and 1, needsCompose)) {
                    val base = ui.BaseModifier.instance
                    // The pull-refresh modifier sits on the box, so the pull gesture covers the
                    // grid placed inside it.
                    val refreshModifier = pull.PullModifiers.pullRefresh(base, refreshState, true)
                    val boxPolicy = foundation.BoxLayouts.policy(ui.Alignments.topStart, false)
                    val hash = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentLocals()
                    val materialized = ui.Materializer.materialize(composer, refreshModifier)
                    val factory = node.NodeSetters.create
                    // emits the box node that hosts the grid and the refresh indicator
                    impl.startReusableNode()
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused, and the setters below update it.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    runtime.ComposeOps.set(composer, boxPolicy, node.NodeSetters.setPolicy)
                    runtime.ComposeOps.set(composer, locals, node.NodeSetters.setLocals)
                    runtime.ComposeOps.set(composer, hash, node.NodeSetters.setHash)
                    runtime.ComposeOps.update(composer, node.NodeSetters.hashUpdate)
                    runtime.ComposeOps.set(composer, materialized, node.NodeSetters.setModifier)
                    // The grid gets two columns only for LayoutMode.DualColumn; any other mode
                    // gives one.
                    val cells = lazygrid.FixedCells(if (layoutMode.getValue() as LayoutMode == LayoutMode.DualColumn) 2 else 1)
                    val gridModifier = semantics.Tags.tag(
                        nestedscroll.NestedScrolls.attach(base, screenModel.scrollConnection, null)
                            .then(foundation.FillModifiers.fillMax),
                        "ActivityList",
                    )
                    val contentPadding = foundation.Modifiers.paddingOf(12, 0.0f, 2)
                    val spacing = foundation.Arrangements.spaced(8)
                    // True only when bit 4 was set above, meaning padding differs from the last
                    // composition; e.g. state 0 with changed padding becomes 4, so this is true.
                    val paddingChanged = (state and 0xe) == 4
                    val composeChanged =
                        impl.changed(layoutMode) or paddingChanged or impl.changed(fifthState) or impl.changed(sixthState)
                    val rememberedValue = impl.rememberedValue()
                    // GridLambda captures padding and three states, so it is rebuilt when any of
                    // them changes.
                    val callbackKey = if (composeChanged || rememberedValue == runtime.Empty.value) {
                        val callback = screenlambdas.GridLambda(padding, layoutMode, fifthState, sixthState, 10)
                        impl.updateRememberedValue(callback)
                        callback
                    } else {
                        rememberedValue
                    }
                    gridview.VerticalGrid.render(cells, gridModifier, gridState, contentPadding, null, spacing, null, false, null, callbackKey as (Any?) -> Any?, composer, 1575936, 944)
                    val isRefreshing = refreshing.getValue() as Boolean
                    val indicatorModifier = foundation.Modifiers.padding(base, padding)
                    val alignment = ui.Alignments.center
                    // The indicator comes after the grid, so it is drawn on top of it, centred
                    // inside the padded box.
                    pullrefresh.RefreshIndicator.show(isRefreshing, refreshState, foundation.BoxArea.instance.align(indicatorModifier, alignment), 0L, 0L, composer, 64)
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
