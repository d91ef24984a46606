/*
 * Renders the bodies of several screens through one three-argument function whose integer kind
 * picks the branch: filter chips, a detail row, a pager, a status text, three report lists, an
 * editor toolbar, paged lists, filter buttons, an element view, an income and expenditure list
 * with its category segments, and a recommendation switch. One branch instead appends a navigation
 * argument to a route. Each composable branch casts p2 to the composer and p3 to its change flags,
 * asks shouldExecute whether to emit, and otherwise skips to the group end. Click callbacks are
 * cached in the composer's remembered slots and rebuilt only when their inputs change. Branch 12
 * builds another instance with kind 13 as the content of its segmented row, so those two run
 * nested in one composition.
 */
package app.dashboard

import android.content.Context
import androidx.datastore.preferences.protobuf.i0_2
import app.account.screen.CategoryClick
import app.account.screen.CategoryType
import app.account.screen.IncomeExpenditureViewState
import app.account.screen.ListViewModel
import app.callbacks.ClickCallbacks
import app.choices.FilterChoice
import app.content.ReportListLambda
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.MutableState
import app.crop.StateHolder
import app.crop.ToggleState
import app.crop.Updater
import app.demo.ui.OptionLabelLambda
import app.demo.ui.PageButtonContent
import app.dispatch.DispatchLambda
import app.dispatch.ListLambda
import app.dispatch.PageLambda
import app.editor2.BaseEditorImpl
import app.format.TextFormats
import app.handlers.StateCallback
import app.labels.LabelLambda
import app.lambdas.ComposableLambdas
import app.lazy.layout.DispatchingLambda
import app.lazy.layout.ScrollPosition
import app.lazylist.LazyColumns
import app.material.Buttons
import app.material.Chips
import app.material.ComposerGroups
import app.material.PageState
import app.material.SegmentDefaults
import app.material.SegmentedRowScope
import app.material.Segments
import app.material.Texts
import app.modifier.AlignmentCompanion
import app.modifier.ComposedModifiers
import app.modifier.ModifierCompanion
import app.nav.Route
import app.navtype.ArgType
import app.navtype.ListArgType
import app.node.NodeSetters
import app.pager.Pagers
import app.paging.PagerState
import app.preview.ElementViews
import app.report.ui.ChatViewModel
import app.report.ui.CommentsReportedViewState
import app.report.ui.ContentsReportedViewState
import app.report.ui.ReportCallbacks
import app.report.ui.SettingsViewModel
import app.report.ui.StateViewModel
import app.report.ui.UsersReportedViewState
import app.resources.StringResource
import app.route.ParamType
import app.semantics.TestTags
import app.serial.ArgSerializer
import app.settings2.RecommendViewModel
import app.settings2.RecommendViewState
import app.settings2.SettingsScreens
import app.strings.Strings
import app.suffix.SuffixState
import app.suffix.SuffixTexts
import app.toggles.ToggleCallback
import app.toggles.ToggleRows
import app.ui5.ArrangementHolder
import app.ui5.BoxLayout
import app.ui5.BoxScopeImpl
import app.ui5.ColumnLayout
import app.ui5.PaddingValues
import app.ui5.Paddings
import app.ui5.RowLayout
import app.ui5.Sizes
import document.model.EditorUtils
import document.model.Element
import document.model.Position

// Content lambdas of several screens; [kind] selects which one runs.
class ScreenContentLambda(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * firstArg and secondArg are the captured values, and p1 to p3 are the call's arguments. For
     * composable branches p1 is the scope or parameter (padding, page, row scope) or unused, p2 is
     * the composer and p3 is the change flags. Every branch returns Unit. An argument of the wrong
     * type fails with ClassCastException at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // This is the sentinel that rememberedValue returns for a slot that has never been
        // written. Each branch compares against it with === to know that it must create and store
        // a callback on first composition.
        val empty = ComposerEmpty.empty
        // Kinds 0 to 13 select a branch. Any other value, negatives included, falls through to the
        // recommendation switch at the end.
        when (kind) {

    // Emits one filter chip per ChipOption entry, in declaration order. The chip whose option
    // equals firstArg is shown as selected.
    0 -> {
        val selectedOption = firstArg as ChipOption
        val onSelect = secondArg as Function1<*, *>
        val composer = p2 as Composer
        val changed = p3 as Int
        val composerImpl = composer as ComposerImpl
        // The low bit of changed and the result of (changed and 0x11) != 16 both go to
        // shouldExecute. For example, changed = 16 masks to 16, so the second argument is false.
        // Whenever shouldExecute returns false, the body is skipped through skipToGroupEnd.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            for (option in ChipOption.entries) {
                val selected = option == selectedOption
                // The callback is rebuilt when either onSelect or this option's ordinal differs
                // from what the composer recorded at this point. Otherwise the instance from the
                // previous composition is reused, so the chip receives the same click object.
                val invalid = composerImpl.changed(onSelect) or composerImpl.changed(option.ordinal)
                // rememberedValue is called once per loop iteration, so the slot read here follows
                // the loop position of the option.
                var onClick = composerImpl.rememberedValue()
                if (invalid || onClick === empty) {
                    // ClickCallbacks with code 17 captures onSelect together with this option.
                    onClick = ClickCallbacks(17, onSelect, option)
                    composerImpl.updateRememberedValue(onClick)
                }
                // The chip label is a composable lambda built from the option and remembered under
                // a fixed group key.
                Chips.filterChip(selected, onClick as Function0<*>,
                        ComposableLambdas.remember(-1393937181, LabelLambda(29, option), composer), null, false,
                        null, null, null, null, composer, 384, 4088)
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    // Shows one title and value pair through detailRow. Neither string is compared with earlier
    // values here, so the skip decision rests only on the flags in changed.
    1 -> {
        val title = firstArg as String
        val value = secondArg as String
        val composer = p2 as Composer
        val changed = p3 as Int
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            DetailRows.detailRow(title, value, composer, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    // Builds a horizontal pager that fills the space inside the padding passed in p1. The body of
    // each page comes from a PageLambda that holds pageState.
    2 -> {
        val pagerState = firstArg as PagerState
        val pageState = secondArg as PageState
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = p3 as Int
        // When bits 1 to 2 of changed are unset, they are filled from the composer: 4 if padding
        // differs from the recorded value, 2 if it is equal. For example, changed = 0 with
        // unchanged padding becomes 2, and (2 and 0x13) = 2 is not 18, so the second shouldExecute
        // argument is true. Only when the caller also set bit 16 does 2 or 16 = 18 make it false.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2)
        }
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // Padding is applied first, then fill-max-size, so the pager takes all the room inside
            // the padding.
            Pagers.horizontalPager(pagerState, Paddings.padding(ModifierCompanion, padding).then(Sizes.fillMaxSizeModifier),
                    null, null, 0, 0.0f, null, null, false, false, null, null, null, null,
                    ComposableLambdas.remember(1464311363, PageLambda(13, pageState), composer), composer, 0, 24576,
                    16380)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    // Shows a text that depends on confirming. When it is true the text is the confirm label;
    // otherwise it is the pending label followed by a suffix derived from suffixState.
    3 -> {
        val confirming = firstArg as StateHolder<*>
        val suffixState = secondArg as StateHolder<*>
        val composer = p2 as Composer
        val changed = p3 as Int
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val text: String
            if (confirming.value as Boolean) {
                // The two branches open replace groups with different keys, so the composer can
                // tell them apart when confirming flips. Each group is closed with end(false)
                // before the shared text call.
                composerImpl.startReplaceGroup(1477583385)
                text = i0_2.x(Strings.confirmLabel.value as StringResource, composer)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(1477585566)
                // The suffix is concatenated directly after the pending label, with no separator
                // inserted here.
                text = i0_2.x(Strings.pendingLabel.value as StringResource, composer) +
                        SuffixTexts.suffixText((suffixState.value as SuffixState).value, composer)
                composerImpl.end(false)
            }
            // A single text call serves both branches, so only the string differs between them.
            Texts.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    // This branch is not composable. It is called with an argument's index, name and type, and
    // appends that argument's values from argValues to route.
    4 -> {
        val argValues = firstArg as Map<*, *>
        val route = secondArg as Route
        val index = p1 as Int
        val argName = p2 as String
        val argType = p3 as ArgType
        // argValues must hold a list for every name passed in. A missing entry fails with
        // NullPointerException at !!, and each element is cast to String further down.
        val values = argValues[argName]!! as List<*>
        // List arguments and optional ones go into the query, the rest into the path
        val paramType = if (argType !is ListArgType &&
                !(route.serializer as ArgSerializer).descriptor().isElementOptional(index)) ParamType.PATH
                else ParamType.QUERY
        when (paramType) {
            ParamType.PATH -> {
                // A path segment takes exactly one value. An empty or multi-value list throws
                // IllegalArgumentException; for example, two values produce the message ending
                // "found 2 values instead."
                if (values.size != 1) {
                    throw IllegalArgumentException("Expected one value for argument $argName, found ${values.size} values instead.")
                }
                val value = values.first() as String
                // Segments are appended in the order the calls arrive, each after a slash. For
                // example, path "a" with value "x" becomes "a/x".
                route.path = (route.path as String) + "/" + value
            }
            ParamType.QUERY -> {
                // Every value is added as its own query parameter under the same name, so three
                // values yield three parameters and an empty list adds none.
                val iterator = values.iterator()
                while (iterator.hasNext()) {
                    route.addQueryParam(argName, iterator.next() as String)
                }
            }
        }
        return Unit
    }

    // Shows the comment reports. Nothing is drawn while items are null, a centred fixed message
    // appears in a full-size box when the list is empty, and otherwise a lazy column of report
    // rows is shown.
    5 -> {
        val viewModel = firstArg as ChatViewModel
        val viewState = secondArg as StateHolder<*>
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = p3 as Int
        // This fills the padding bits the same way as kind 2, with the branches of the if written
        // in the opposite order.
        if ((changed and 6) == 0) {
            changed = changed or (if (!(composer as ComposerImpl).changed(padding)) 2 else 4)
        }
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val items = (viewState.value as CommentsReportedViewState).items
            if (items == null) {
                // Null items produce only an empty group under its own key, so the screen stays
                // blank until the state holds a list.
                ComposerGroups.emptyGroup(composerImpl, -821079733, composer, 0, false)
            } else if (items.isEmpty()) {
                composerImpl.startReplaceGroup(-820997924)
                val fillModifier = Sizes.fillMaxSizeModifier
                val measurePolicy = BoxLayout.measurePolicy(AlignmentCompanion.topStart, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val modifier = ComposedModifiers.materialize(composer, fillModifier)
                val nodeFactory = NodeSetters.nodeFactory
                // This emits the box node. The key hash, the current locals and the materialized
                // modifier are gathered first. A node is created from the factory only while
                // inserting and reused otherwise, and then the setters apply the measure policy,
                // locals, key hash, deactivation check and modifier to that node.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, NodeSetters.setCompositionLocalMap)
                Updater.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                Updater.init(composer, NodeSetters.deactivationCheck)
                Updater.set(composer, modifier, NodeSetters.setModifier)
                Texts.text("\u6ca1\u6709\u8bc4\u8bba\u4e3e\u62a5", BoxScopeImpl.align(ModifierCompanion, AlignmentCompanion.center),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262140)
                // The groups close in reverse order of opening: first the box node through
                // end(true), then the replace group.
                composerImpl.end(true)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(-820696728)
                val itemDetails = (viewState.value as CommentsReportedViewState).itemDetails
                // If items exist but itemDetails is null, the replace group closes with nothing
                // inside, so the list appears only when both are present.
                if (itemDetails == null) {
                    composerImpl.end(false)
                } else {
                    // The scaffold padding is applied first, then a symmetric padding of 16 and 0,
                    // then fill-max-size.
                    val modifier = Paddings.paddingSymmetric(Paddings.padding(ModifierCompanion, padding), 16f, 0.0f, 2)
                            .then(Sizes.fillMaxSizeModifier)
                    // The row content lambda is rebuilt when the items list, the details or the
                    // view model instance changes.
                    val invalid = composerImpl.changedInstance(items) or composerImpl.changedInstance(itemDetails) or
                            composerImpl.changedInstance(viewModel)
                    var content = composerImpl.rememberedValue()
                    if (invalid || content === empty) {
                        // ReportListLambda with code 15 receives the items, details and view model
                        // from which the list rows are built.
                        content = ReportListLambda(items, itemDetails, viewModel, 15)
                        composerImpl.updateRememberedValue(content)
                    }
                    LazyColumns.lazyColumn(modifier, null, null, false, null, null, null, false, null,
                            content as Function1<*, *>, composer, 0, 510)
                    composerImpl.end(false)
                }
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    // Uses the same layout as kind 5 for content reports. It reads ContentsReportedViewState and
    // builds the rows with ReportListLambda code 16.
    6 -> {
        val viewModel = firstArg as StateViewModel
        val viewState = secondArg as StateHolder<*>
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (!(composer as ComposerImpl).changed(padding)) 2 else 4)
        }
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val items = (viewState.value as ContentsReportedViewState).items
            if (items == null) {
                // Null items again yield only an empty group with this branch's own key.
                ComposerGroups.emptyGroup(composerImpl, -703893865, composer, 0, false)
            } else if (items.isEmpty()) {
                composerImpl.startReplaceGroup(-703812056)
                val fillModifier = Sizes.fillMaxSizeModifier
                val measurePolicy = BoxLayout.measurePolicy(AlignmentCompanion.topStart, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val modifier = ComposedModifiers.materialize(composer, fillModifier)
                val nodeFactory = NodeSetters.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, NodeSetters.setCompositionLocalMap)
                Updater.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                Updater.init(composer, NodeSetters.deactivationCheck)
                Updater.set(composer, modifier, NodeSetters.setModifier)
                // This is the fixed empty-state message of the content report list, centred in the
                // full-size box.
                Texts.text("\u6ca1\u6709\u5185\u5bb9\u4e3e\u62a5", BoxScopeImpl.align(ModifierCompanion, AlignmentCompanion.center),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262140)
                // As in kind 5, the box node closes before the replace group.
                composerImpl.end(true)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(-703366989)
                val itemDetails = (viewState.value as ContentsReportedViewState).itemDetails
                if (itemDetails == null) {
                    composerImpl.end(false)
                } else {
                    val modifier = Paddings.paddingSymmetric(Paddings.padding(ModifierCompanion, padding), 16f, 0.0f, 2)
                            .then(Sizes.fillMaxSizeModifier)
                    val invalid = composerImpl.changedInstance(items) or composerImpl.changedInstance(itemDetails) or
                            composerImpl.changedInstance(viewModel)
                    var content = composerImpl.rememberedValue()
                    if (invalid || content === empty) {
                        // Code 16 is the only difference from the row lambda built in kind 5.
                        content = ReportListLambda(items, itemDetails, viewModel, 16)
                        composerImpl.updateRememberedValue(content)
                    }
                    LazyColumns.lazyColumn(modifier, null, null, false, null, null, null, false, null,
                            content as Function1<*, *>, composer, 0, 510)
                    composerImpl.end(false)
                }
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    // Uses the same layout for user reports, reading UsersReportedViewState. It differs in tagging
    // the list and in passing viewState itself to the row lambda.
    7 -> {
        val viewModel = firstArg as SettingsViewModel
        val viewState = secondArg as StateHolder<*>
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (!(composer as ComposerImpl).changed(padding)) 2 else 4)
        }
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val items = (viewState.value as UsersReportedViewState).items
            if (items == null) {
                // Null items leave only an empty group here as well.
                ComposerGroups.emptyGroup(composerImpl, 391454103, composer, 0, false)
            } else if (items.isEmpty()) {
                composerImpl.startReplaceGroup(391532936)
                val fillModifier = Sizes.fillMaxSizeModifier
                val measurePolicy = BoxLayout.measurePolicy(AlignmentCompanion.topStart, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val modifier = ComposedModifiers.materialize(composer, fillModifier)
                val nodeFactory = NodeSetters.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, NodeSetters.setCompositionLocalMap)
                Updater.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                Updater.init(composer, NodeSetters.deactivationCheck)
                Updater.set(composer, modifier, NodeSetters.setModifier)
                Texts.text("\u6ca1\u6709\u7528\u6237\u4e3e\u62a5", BoxScopeImpl.align(ModifierCompanion, AlignmentCompanion.center),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262140)
                composerImpl.end(true)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(392520131)
                val itemDetails = (viewState.value as UsersReportedViewState).itemDetails
                if (itemDetails == null) {
                    composerImpl.end(false)
                } else {
                    // Adds the tag UsersReportedList on top of the same padding and fill that the
                    // other report lists use.
                    val modifier = TestTags.testTag(
                            Paddings.paddingSymmetric(Paddings.padding(ModifierCompanion, padding), 16f, 0.0f, 2)
                                    .then(Sizes.fillMaxSizeModifier),
                            "UsersReportedList")
                    // Unlike kinds 5 and 6, viewState itself is also an input to the rebuild
                    // check, because DispatchLambda captures it.
                    val invalid = composerImpl.changedInstance(items) or composerImpl.changedInstance(itemDetails) or
                            composerImpl.changedInstance(viewModel) or composerImpl.changed(viewState)
                    var content = composerImpl.rememberedValue()
                    if (invalid || content === empty) {
                        // The new lambda is stored in the slot and then assigned, so the same
                        // instance is both cached and passed to lazyColumn.
                        val eventFactory = DispatchLambda(items, itemDetails, viewModel, viewState, 17)
                        composerImpl.updateRememberedValue(eventFactory)
                        content = eventFactory
                    }
                    LazyColumns.lazyColumn(modifier, null, null, false, null, null, null, false, null,
                            content as Function1<*, *>, composer, 0, 510)
                    composerImpl.end(false)
                }
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    // Builds an editor toolbar row with an action row, then a toggle and a switch. The on states
    // of the toggle and switch are read from the editor's current text on every composition.
    8 -> {
        val context = firstArg as Context
        val editor = secondArg as BaseEditorImpl
        val composer = p2 as Composer
        val changed = p3 as Int
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // The row lays its children out from the start and centres them vertically, with no
            // extra modifier.
            val measurePolicy = RowLayout.measurePolicy(ArrangementHolder.start, AlignmentCompanion.centerVertically,
                    composer, 0)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val modifier = ComposedModifiers.materialize(composer, ModifierCompanion)
            val nodeFactory = NodeSetters.nodeFactory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            Updater.set(composer, localMap, NodeSetters.setCompositionLocalMap)
            Updater.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
            Updater.init(composer, NodeSetters.deactivationCheck)
            Updater.set(composer, modifier, NodeSetters.setModifier)
            // The action callback depends on both the context instance and the editor, so
            // replacing either builds a new ClickCallbacks with code 28.
            val actionChanged = composerImpl.changedInstance(context) or composerImpl.changed(editor)
            var onAction = composerImpl.rememberedValue()
            if (actionChanged || onAction === empty) {
                onAction = ClickCallbacks(28, context, editor)
                composerImpl.updateRememberedValue(onAction)
            }
            ToggleRows.actionRow(onAction as Function0<*>, composer, 0)
            // A null current text makes the toggle show as off.
            val currentText = EditorUtils.currentText(editor)
            val toggleOn: Boolean
            if (currentText != null) {
                toggleOn = TextFormats.isToggleOn(currentText)
            } else {
                toggleOn = false
            }
            // The computed state is also a key, so when the text's toggle state flips, a new
            // ToggleCallback capturing the new value replaces the cached one.
            val toggleChanged = composerImpl.changed(toggleOn) or composerImpl.changed(editor)
            var onToggle = composerImpl.rememberedValue()
            if (toggleChanged || onToggle === empty) {
                // This differs from the switch callback below only in its state and its last
                // argument, 0 here and 1 there.
                onToggle = ToggleCallback(toggleOn, editor, 0)
                composerImpl.updateRememberedValue(onToggle)
            }
            ToggleRows.toggleRow(toggleOn, onToggle as Function0<*>, composer, 0)
            // The text is fetched a second time for the switch, with the same fallback to off when
            // it is null.
            val currentText2 = EditorUtils.currentText(editor)
            val switchOn: Boolean
            if (currentText2 != null) {
                switchOn = TextFormats.isSwitchOn(currentText2)
            } else {
                switchOn = false
            }
            val switchChanged = composerImpl.changed(switchOn) or composerImpl.changed(editor)
            var onSwitch = composerImpl.rememberedValue()
            if (switchChanged || onSwitch === empty) {
                onSwitch = ToggleCallback(switchOn, editor, 1)
                composerImpl.updateRememberedValue(onSwitch)
            }
            ToggleRows.switchRow(switchOn, onSwitch as Function0<*>, composer, 0)
            // end(true) closes the row node after all three children have been emitted.
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    // Renders one page of a pager. The page index in p1 selects both the scroll position from
    // listStates and the content built from pages. An index outside listStates throws
    // IndexOutOfBoundsException.
    9 -> {
        val listStates = firstArg as List<*>
        val pages = secondArg as List<*>
        val page = p1 as Int
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            // Here the flag bits describe page rather than padding.
            changed = changed or (if ((composer as ComposerImpl).changed(page)) 4 else 2)
        }
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val fillModifier = Sizes.fillMaxSizeModifier
            val listState = listStates[page] as ScrollPosition
            // The value 4 in bits 1 to 3 means the page number was recorded as changed, as set by
            // the check above. Only this flag and the empty sentinel trigger a rebuild, because
            // pages is captured when the content is created.
            val pageChanged = (changed and 0xe) == 4
            var content = composerImpl.rememberedValue()
            if (pageChanged || content === empty) {
                content = PageButtonContent(pages, page)
                composerImpl.updateRememberedValue(content)
            }
            // Each page's list uses the ScrollPosition stored at its own index in listStates.
            LazyColumns.lazyColumn(fillModifier, listState, null, false, null, null, null, false, null,
                    content as Function1<*, *>, composer, 6, 508)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    // Builds one button per FilterChoice. The choice equal to the holder's value gets a filled
    // button, and every other choice gets an outlined one.
    10 -> {
        val selectedChoice: StateHolder<*> = firstArg as MutableState<*>
        val toggleState = secondArg as ToggleState
        val composer = p2 as Composer
        val changed = p3 as Int
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            for (choice in FilterChoice.entries) {
                if (choice == selectedChoice.value as FilterChoice) {
                    // The selected and unselected forms use distinct replace-group keys, so the
                    // composer can tell them apart when the selection moves.
                    composerImpl.startReplaceGroup(533084274)
                    var onClick = composerImpl.rememberedValue()
                    // Only the empty sentinel triggers creation here, so this callback is built on
                    // first composition and reused afterward.
                    if (onClick === empty) {
                        onClick = StateCallback(29, toggleState)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    Buttons.button(onClick as Function0<*>, null, false, null, null, null, null, null, null,
                            ComposableLambdas.remember(1744575514, OptionLabelLambda(choice, 1), composer), composer,
                            805306374, 510)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(533187039)
                    // This callback is keyed on the choice ordinal. DispatchingLambda with code 10
                    // captures the choice, the selection holder and toggleState.
                    val choiceChanged = composerImpl.changed(choice.ordinal)
                    var onClick = composerImpl.rememberedValue()
                    if (choiceChanged || onClick === empty) {
                        onClick = DispatchingLambda(choice, selectedChoice, toggleState, 10)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    Buttons.outlinedButton(onClick as Function0<*>, null, false, null, null, null, null,
                            ComposableLambdas.remember(2055827109, OptionLabelLambda(choice, 0), composer), composer,
                            805306368, 510)
                    composerImpl.end(false)
                }
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    11 -> {
        // Shows element at position. ReportCallbacks with code 13 is created once, on the empty
        // sentinel, and passed to elementView as its event handler.
        val element = firstArg as Element
        val position = secondArg as Position
        val composer = p2 as Composer
        val changed = p3 as Int
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            var onEvent = composerImpl.rememberedValue()
            if (onEvent === empty) {
                onEvent = ReportCallbacks(13)
                composerImpl.updateRememberedValue(onEvent)
            }
            ElementViews.elementView(element, position, onEvent as Function1<*, *>, composer, 384)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    // Shows a column, padded by p1 plus a symmetric padding of 20 and 0 and filling the size, that
    // holds the category segments above a lazy list of records.
    12 -> {
        val viewState = firstArg as StateHolder<*>
        val listViewModel = secondArg as ListViewModel
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2)
        }
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val paddedModifier = Paddings.paddingSymmetric(Paddings.padding(ModifierCompanion, padding), 20f, 0.0f, 2)
            val fillModifier = Sizes.fillMaxSizeModifier
            val columnModifier = paddedModifier.then(fillModifier)
            val measurePolicy = ColumnLayout.measurePolicy(ArrangementHolder.top, AlignmentCompanion.centerHorizontally,
                    composer, 0)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val modifier = ComposedModifiers.materialize(composer, columnModifier)
            val nodeFactory = NodeSetters.nodeFactory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            Updater.set(composer, localMap, NodeSetters.setCompositionLocalMap)
            Updater.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
            Updater.init(composer, NodeSetters.deactivationCheck)
            Updater.set(composer, modifier, NodeSetters.setModifier)
            // Null records leave the column holding only an empty group, so the segments and the
            // list appear together once records arrive.
            val records = (viewState.value as IncomeExpenditureViewState).records
            if (records == null) {
                ComposerGroups.emptyGroup(composerImpl, 825475754, composer, 0, false)
            } else {
                composerImpl.startReplaceGroup(-179962772)
                val category = (viewState.value as IncomeExpenditureViewState).category
                // The row's content is another ScreenContentLambda of kind 13, given the current
                // category and the view model, and remembered under a fixed key.
                Segments.segmentedButtonRow(
                        Paddings.paddingSides(Sizes.fillMaxWidth(ModifierCompanion, 1.0f), 0.0f, 0.0f, 0.0f, 12f, 7), 0.0f,
                        ComposableLambdas.remember(-540309986, ScreenContentLambda(13, category, listViewModel), composer),
                        composer, 390, 2)
                // ListLambda with code 29 is rebuilt only when the records instance changes.
                val recordsChanged = composerImpl.changedInstance(records)
                var content = composerImpl.rememberedValue()
                if (recordsChanged || content === empty) {
                    content = ListLambda(records, 29)
                    composerImpl.updateRememberedValue(content)
                }
                LazyColumns.lazyColumn(fillModifier, null, null, false, null, null, null, false, null,
                        content as Function1<*, *>, composer, 6, 510)
                composerImpl.end(false)
            }
            // This closes the column node after either branch.
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    // Builds one segmented button per CategoryType entry. The button whose entry equals firstArg
    // is marked selected.
    13 -> {
        val selectedCategory = firstArg as CategoryType
        val listViewModel = secondArg as ListViewModel
        val rowScope = p1 as SegmentedRowScope
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            // Here bits 1 to 2 describe rowScope, and they are passed on to each segmentedButton
            // call as changed and 0xe.
            changed = changed or (if ((composer as ComposerImpl).changed(rowScope)) 4 else 2)
        }
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            CategoryType.entries.forEachIndexed { index, category ->
                val selected = selectedCategory == category
                val viewModelChanged = composerImpl.changedInstance(listViewModel)
                // The click callback is rebuilt when the entry's ordinal or the view model
                // instance changes, and it captures both of them in CategoryClick with code 0.
                val invalid = composerImpl.changed(category.ordinal) or viewModelChanged
                var onClick = composerImpl.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = CategoryClick(0, listViewModel, category)
                    composerImpl.updateRememberedValue(onClick)
                }
                // itemShape receives the entry's index and the total number of entries, for
                // example 0 and 3, so the shapes follow the enum order.
                Segments.segmentedButton(rowScope, selected, onClick as Function0<*>,
                        SegmentDefaults.itemShape(index, CategoryType.entries.size, composer), null, false, null, null,
                        null, null, ComposableLambdas.remember(71443315, ItemContentLambda(11, category), composer),
                        composer, changed and 0xe)
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    else -> {
        // Builds a recommendation settings column that fills the padded space and holds one
        // switch. The switch is titled by the recommendTitle string and shows the state's
        // recommend flag.
        val viewModel = firstArg as RecommendViewModel
        val viewState = secondArg as StateHolder<*>
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2)
        }
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val columnModifier = Paddings.padding(ModifierCompanion, padding).then(Sizes.fillMaxSizeModifier)
            val measurePolicy = ColumnLayout.measurePolicy(ArrangementHolder.top, AlignmentCompanion.centerHorizontally,
                    composer, 0)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val modifier = ComposedModifiers.materialize(composer, columnModifier)
            val nodeFactory = NodeSetters.nodeFactory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            Updater.set(composer, localMap, NodeSetters.setCompositionLocalMap)
            Updater.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
            Updater.init(composer, NodeSetters.deactivationCheck)
            Updater.set(composer, modifier, NodeSetters.setModifier)
            val title = i0_2.x(Strings.recommendTitle.value as StringResource, composer)
            val recommend = (viewState.value as RecommendViewState).recommend
            val viewModelChanged = composerImpl.changedInstance(viewModel)
            var onChange = composerImpl.rememberedValue()
            if (viewModelChanged || onChange === empty) {
                // This is a bound reference to setRecommend. It is rebuilt when the view model
                // instance changes, so the switch calls the current view model.
                onChange = viewModel::setRecommend
                composerImpl.updateRememberedValue(onChange)
            }
            SettingsScreens.settingSwitch(title, recommend, onChange as Function1<*, *>, composer, 0)
            // This closes the column node after the switch.
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
    }
}
