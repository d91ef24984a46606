/*
 * Renders list and grid items for moderation and feedback screens through one four-argument
 * callback, and the kind field picks what it draws. Kind 0 draws a feedback entry, kind 1 a
 * clickable feedback image, and kind 2 a post row with buttons shown only to the post's owner. Any
 * other kind calls render, which shows one reported user with every reporter, each report and its
 * reason path, then four review sections for the user's state, nickname, intro and avatar. Each
 * section shows the current state, offers next states from StatusCatalog for the Manager or
 * Checker role, and wires submit and update buttons to action objects. Choices, notes and reason
 * ids live in Saved.remember holders, and each callback object is cached through rememberedValue
 * and rebuilt only when one of its inputs reports a change. Every start call here is matched by an
 * end call in reverse order, and both arms of each branch open a group, so edits must keep that
 * pairing.
 */
package app.action

import app.auth.Session
import app.base.Couple
import app.base.Done
import app.catalog.StatusCatalog
import app.checks.Preconditions
import app.common.IndexedAction
import app.common.MethodReference
import app.draw.DrawModifiers
import app.entity.Feedback
import app.entity.ReportReason
import app.entity.ReportSimple
import app.entity.UserEntity
import app.feed.PostButtonLabels
import app.feed.PostViewModel
import app.fonts.Weights
import app.functions.Lambda0
import app.functions.Lambda1
import app.functions.Lambda2
import app.functions.Lambda4
import app.graphics.Colors
import app.grid.Grids
import app.items.PostItems
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.LayoutModifiers
import app.layout.RowPolicies
import app.layout.Sizing
import app.layout.Spacers
import app.layout.Weight
import app.lazy.FixedColumns
import app.lazy.GridItemScope
import app.list.ItemScope
import app.media.ImageKind
import app.node.NodeSetters
import app.posts.PostEntry
import app.reasons.ReasonTree
import app.review.ReviewState
import app.runtime.ComposerCompanion
import app.runtime.MutableValue
import app.runtime.SharedState
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.runtime.Updaters
import app.saveable.Saved
import app.scaling.Scales
import app.screens.Initials
import app.screens.ReasonGridAction
import app.screens.ReportViewModel
import app.screens.SelectCodeAction
import app.screens.SelectStateAction
import app.screens.StateOptions
import app.screens.SubmitAction
import app.screens.SubmitStateAction
import app.screens.UpdateAction
import app.scroll.Scrolls
import app.semantics.Tags
import app.status.Role
import app.status.StatusInfo
import app.strings.Suffixes
import app.text.Joiner
import app.timing.Durations
import app.ui.Alignments
import app.ui.Materializer
import app.ui.ModifierRoot
import app.ui2.AppSettingsHolder
import app.ui2.AppSettingsLocals
import app.ui2.Buttons
import app.ui2.OutlinedField
import app.ui2.TextKt
import app.users.UserCards
import app.util3.TimeFormatter
import app.widgets.Dividers
import app.widgets.Images

/**
 * The four constructor values are untyped and are read differently for each kind. For kind 0,
 * reasons is an ErrorState and viewModel and contentPadding are MutableValue holders. For kind 1,
 * reasons is the Feedback, viewModel the open callback and contentPadding the image list. For kind
 * 2, reasons is a Lambda1 passed to postItem, viewModel a PostViewModel and contentPadding the
 * post list. For other kinds, reasons maps reason ids to ReportReason, viewModel is a
 * ReportViewModel and contentPadding a SharedState. In every branch listState holds the item found
 * by index, and a value of the wrong type throws ClassCastException at its cast.
 */
class ReportUserStateContent(
    @JvmField val listState: List<*>,
    @JvmField val reasons: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val contentPadding: Any?,
    @JvmField val kind: Int
) : Lambda4 {

    /**
     * Shortcut for the image grid. It fixes kind to 1, so invoke takes the image branch, reads the
     * Feedback's id from reasons and uses viewModel as the two-argument open callback.
     */
    constructor(listState: List<*>, reasons: Feedback, viewModel: Lambda2, contentPadding: List<*>) :
            this(listState, reasons, viewModel, contentPadding, 1)

    /**
     * Draws the entry at index for kinds other than 0, 1 and 2. listState[index] must be a Couple
     * of the reported UserEntity and a list of Couples, each pairing a reporter with that
     * reporter's ReportSimple list. The body runs only when shouldExecute allows it; otherwise
     * skipToGroupEnd passes over the group.
     */
    fun render(scope: ItemScope, index: Int, composer: UiComposer, changed: Int) {
        // This shared state is handed unchanged to every ReasonGridAction and checked with
        // changed, so the grid callbacks are rebuilt when it changes.
        val sharedState = contentPadding as SharedState
        val rowAlignment = Alignments.centerVertically
        val columnAlignment = Alignments.start
        // The model is only captured by the submit and update actions, where changedInstance
        // decides whether they are rebuilt.
        val model = viewModel as ReportViewModel
        var dirty: Int
        // Mask 6 covers the scope bits. When the caller left them clear, the composer compares
        // scope itself and records 4 for changed or 2 for unchanged.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        // Mask 0x30 does the same for index: 32 if changedInt reports a new value, else 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16)
        }
        // shouldRender is false only when dirty masked with 0x93 equals 146 (0x92): scope
        // unchanged (2), index unchanged (16), bit 128 set by the caller, and bit 1 clear. For
        // example, scope and index unchanged with changed = 0 gives dirty 18, and 18 and 0x93 is
        // 18, not 146, so the body still runs.
        val shouldRender = (dirty and 0x93) != 146
        val skipFlag = dirty and 1
        val impl = composer as UiComposerImpl
        if (impl.shouldExecute(skipFlag, shouldRender)) {
            // The left side of the Couple is the reported user and the right side the list of
            // reporter Couples. The casts throw if listState holds any other shape.
            val entry = listState[index] as Couple
            // Opens the group that wraps the whole entry. It is closed just before the return,
            // after the bottom divider.
            impl.startGroup(1010256455)
            val user = entry.left() as UserEntity
            val reports = entry.right() as List<*>
            // Each column node in this method follows the same sequence: compute the measure
            // policy, key hash, current locals and materialized modifier; call startNode; create
            // the node on first insert or reuse it afterwards; push the five values through
            // Updaters, each paired with its matching NodeSetters updater; emit the children; call
            // endNode.
            val userPolicy = ColumnPolicies.columnPolicy(Arrangements.top, columnAlignment, composer, 0)
            val userKeyHash = Updaters.compoundKeyHash(composer).hashCode()
            val userLocals = impl.currentLocals()
            // This one empty modifier is the base for every child modifier in the method, extended
            // where used by Sizing, Tags, Scrolls and the padding helpers.
            val modifier = ModifierRoot.empty
            val userModifier = Materializer.materialize(composer, modifier)
            val userFactory = NodeSetters.createFactory()
            impl.startNode()
            if (impl.isInserting()) {
                impl.createNode(userFactory)
            } else {
                impl.useNode()
            }
            Updaters.set(composer, userPolicy, NodeSetters.measurePolicyUpdater())
            Updaters.set(composer, userLocals, NodeSetters.localsUpdater())
            Updaters.set(composer, userKeyHash, NodeSetters.keyHashUpdater())
            Updaters.apply(composer, NodeSetters.keyHashApplier())
            Updaters.set(composer, userModifier, NodeSetters.modifierUpdater())
            // Bold heading label drawn above the reported user's card inside the first column.
            TextKt.text("\u88ab\u4e3e\u62a5\u7528\u6237\uff1a", null, 0L, 0L, null, Weights.bold(), 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 1572870, 0, 262078)
            UserCards.userCard(user, false, composer, 0)
            // Closes the user header column. The reporter columns below are its siblings, not its
            // children.
            impl.endNode()
            // Group around the reporters loop, so the loop's output stays inside one group however
            // many reporters there are. An empty reporters list leaves just this empty group.
            impl.startGroup(-1907092175)
            // For each reporter, one column holds a heading and the reporter's card, followed by
            // every report that reporter filed.
            for (reporterEntry in reports as List<Couple>) {
                val reporter = reporterEntry.left() as UserEntity
                val reportList = reporterEntry.right() as List<*>
                val reporterPolicy = ColumnPolicies.columnPolicy(Arrangements.top, columnAlignment, composer, 0)
                val reporterKeyHash = Updaters.compoundKeyHash(composer).hashCode()
                val reporterLocals = impl.currentLocals()
                val reporterModifier = Materializer.materialize(composer, modifier)
                val reporterFactory = NodeSetters.createFactory()
                impl.startNode()
                if (impl.isInserting()) {
                    impl.createNode(reporterFactory)
                } else {
                    impl.useNode()
                }
                Updaters.set(composer, reporterPolicy, NodeSetters.measurePolicyUpdater())
                Updaters.set(composer, reporterLocals, NodeSetters.localsUpdater())
                Updaters.set(composer, reporterKeyHash, NodeSetters.keyHashUpdater())
                Updaters.apply(composer, NodeSetters.keyHashApplier())
                Updaters.set(composer, reporterModifier, NodeSetters.modifierUpdater())
                TextKt.text("\u4e3e\u62a5\u8005\uff1a", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        6, 0, 262142)
                UserCards.userCard(reporter, false, composer, 0)
                impl.endNode()
                // Group around this reporter's reports. It is closed after the inner loop ends.
                impl.startGroup(-1907083517)
                for (report in reportList as List<ReportSimple>) {
                    // Keys each report's group by report.id() rather than by position in the list,
                    // so two reports with the same id in one list would share a key.
                    impl.startMovableGroup(-794694789, report.id())
                    val reportPolicy = ColumnPolicies.columnPolicy(Arrangements.top, columnAlignment, composer, 0)
                    val reportKeyHash = Updaters.compoundKeyHash(composer).hashCode()
                    val reportLocals = impl.currentLocals()
                    val reportModifier = Materializer.materialize(composer, modifier)
                    val reportFactory = NodeSetters.createFactory()
                    impl.startNode()
                    if (impl.isInserting()) {
                        impl.createNode(reportFactory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(composer, reportPolicy, NodeSetters.measurePolicyUpdater())
                    Updaters.set(composer, reportLocals, NodeSetters.localsUpdater())
                    Updaters.set(composer, reportKeyHash, NodeSetters.keyHashUpdater())
                    Updaters.apply(composer, NodeSetters.keyHashApplier())
                    Updaters.set(composer, reportModifier, NodeSetters.modifierUpdater())
                    TextKt.text("\u4e3e\u62a5\u7684\u7406\u7531\uff1a", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 262142)
                    // Finds the report's reason by reasonId in the reasons map. Because of the !!,
                    // every reasonId shown must be a key of that map, or rendering throws
                    // NullPointerException.
                    val found = (reasons as Map<*, *>)[report.reasonId()]
                    val reason = found!! as ReportReason
                    // An empty ancestor list becomes null so the no-path branch runs. Both arms
                    // open a group, with different keys.
                    val ancestors = ReasonTree.ancestors(reason)
                    val path: List<*>? = if (ancestors.isEmpty()) null else ancestors
                    if (path == null) {
                        impl.startGroup(1951208103)
                        impl.endGroup()
                    } else {
                        impl.startGroup(1951208104)
                        impl.startGroup(1309869884)
                        // Each ancestor is printed bold with " -> " appended, then the reason
                        // itself follows. Ancestors [A, B] and reason C give three texts: "A -> ",
                        // "B -> ", "C". Each ancestor's group is keyed by its id.
                        for (ancestor in path as List<ReportReason>) {
                            impl.startMovableGroup(-4328540, ancestor.id())
                            val step = Suffixes.append(ancestor.name, " -> ")
                            TextKt.text(step, null, 0L, 0L, null, Weights.bold(), 0L, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 1572864, 0, 262078)
                            impl.end(false)
                        }
                        impl.endGroup()
                        impl.endGroup()
                    }
                    val reasonName = reason.name
                    TextKt.text(reasonName, null, 0L, 0L, null, Weights.bold(), 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 1572864, 0, 262078)
                    // Closes the report column. The content and time lines below are emitted after
                    // it, outside that node.
                    impl.endNode()
                    // Only an empty string is treated like null. Content made only of spaces still
                    // counts as present and is shown.
                    var content: String? = report.content()
                    if (content == null || content.length <= 0) {
                        content = null
                    }
                    // shown records whether content text was drawn: Done.instance when it was,
                    // null otherwise. The group that follows depends on it.
                    val shown: Done?
                    if (content == null) {
                        impl.startGroup(1135301617)
                        impl.endGroup()
                        shown = null
                    } else {
                        impl.startGroup(1135301618)
                        TextKt.text("\u4e3e\u62a5\u7684\u5185\u5bb9:", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 262142)
                        val contentWidth = Sizing.fillWidth(modifier)
                        // The content is drawn at full width over a Colors.shade background, after
                        // a plain label.
                        TextKt.text(content, DrawModifiers.background(Colors.shade, contentWidth), 0L, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140)
                        impl.endGroup()
                        shown = Done.instance
                    }
                    // When no content was drawn, a fixed placeholder label is shown. When content
                    // was drawn, an empty group with another key is opened. The shared endGroup
                    // below closes whichever group was started.
                    if (shown == null) {
                        impl.startGroup(-794651171)
                        TextKt.text("\u4e3e\u62a5\u7684\u5185\u5bb9:\uff08\u65e0\uff09", null, 0L, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    } else {
                        impl.startGroup(-794662703)
                    }
                    impl.endGroup()
                    // The time line joins a created-time label, the formatted createdAt, an
                    // updated-time label and the formatted updatedAt. A report with no updatedAt
                    // passes null in the last place, and Joiner decides how that null appears.
                    val createdText = TimeFormatter.format(report.createdAt())
                    val updatedAt = report.updatedAt()
                    val timeLine = Joiner.join("\u4e3e\u62a5\u65f6\u95f4\uff1a", createdText, " \u66f4\u65b0\u65f6\u95f4\uff1a",
                            if (updatedAt != null) TimeFormatter.format(updatedAt.toLong()) else null)
                    val settingsKey = AppSettingsLocals.settings
                    // Styled with smallStyle from the AppSettingsHolder read through
                    // AppSettingsLocals.settings. The cast throws if something else is stored
                    // under that key.
                    TextKt.text(timeLine, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            ((composer as UiComposerImpl).consume(settingsKey) as AppSettingsHolder).smallStyle,
                            composer, 0, 0, 131070)
                    // Closes the movable group opened for this report.
                    impl.end(false)
                }
                impl.endGroup()
            }
            impl.endGroup()
            // From here the four review sections share one layout: a current-state text, option
            // rows per role, then a column with a submit button, a spacer and an outlined update
            // button.
            val userState = user.state()
            // Looks the state up in the user-state info map. A null map, a missing key or a null
            // label all fall back to the fixed unknown-state label.
            val stateInfo = StatusCatalog.userStateInfo.value as Map<*, *>?
            val stateLabel = (stateInfo?.get(userState) as StatusInfo?)?.label()
                    ?: "\u672a\u77e5\u7528\u6237\u72b6\u6001"
            // Shows the raw numeric state followed by its label, so a state missing from the
            // catalog still shows its number.
            TextKt.text("\u7528\u6237\u5f53\u524d\u72b6\u6001" + userState + " " + stateLabel, null, 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            TextKt.text("\u53ef\u9009\u62e9\u7684\u72b6\u6001\uff1a", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 262142)
            // The key array is empty, so nothing here ties the chosen state to the current user or
            // state. The initializer is cached once through rememberedValue, so Saved.remember
            // receives the same instance on every pass.
            val userStateKeys = arrayOfNulls<Any>(0)
            var userStateInit = impl.rememberedValue()
            val empty = ComposerCompanion.empty
            if (userStateInit === empty) {
                userStateInit = Initials.userState
                impl.updateRememberedValue(userStateInit)
            }
            val userStateChoice = Saved.remember(userStateKeys, userStateInit as Lambda0, composer, 48) as MutableValue
            // Options come from transitions[userState][Manager key]. If the transitions map is
            // null, has no entry for this state, or has no Manager list, userOptions stays null
            // and only an empty group is emitted.
            val userTransitions = StatusCatalog.userTransitions()
            var userOptions: List<*>? = null
            if (userTransitions != null) {
                val roles = userTransitions[userState] as Map<*, *>?
                if (roles != null) {
                    userOptions = roles[Role.Manager.key()] as List<*>?
                }
            }
            if (userOptions == null) {
                impl.startGroup(1012161899)
                impl.endGroup()
            } else {
                impl.startGroup(1012161900)
                // Each allowed next state becomes one option. Values go through Number.toInt, so a
                // list holding Long or Double values also works; a stored 3.0 gives 3.
                for (number in userOptions as Iterable<Number>) {
                    val stateValue = number.toInt()
                    val infoMap = StatusCatalog.userStateInfo.value as Map<*, *>?
                    val optionLabel = (infoMap?.get(stateValue) as StatusInfo?)?.label()
                            ?: "\u672a\u77e5\u7528\u6237\u72b6\u6001"
                    val selected = StateOptions.selected(userStateChoice)
                    // An option is highlighted only when StateOptions.selected returns a value
                    // equal to it. A null selection highlights no option.
                    val isSelected = selected != null && selected == stateValue
                    // The SelectStateAction for this option is rebuilt only when the choice holder
                    // or this option's value reports a change; otherwise the cached instance is
                    // passed again.
                    val changedOption = impl.changed(userStateChoice) or impl.changedInt(stateValue)
                    var onSelect = impl.rememberedValue()
                    if (changedOption || onSelect === empty) {
                        onSelect = SelectStateAction(stateValue, userStateChoice, 1)
                        impl.updateRememberedValue(onSelect)
                    }
                    StateOptions.option(0, composer, optionLabel, onSelect as Lambda0, isSelected)
                }
                impl.endGroup()
            }
            // Column holding the submit and update buttons for the user-state section.
            val stateButtonsPolicy = ColumnPolicies.columnPolicy(Arrangements.top, columnAlignment, composer, 0)
            val stateButtonsKeyHash = Updaters.compoundKeyHash(composer).hashCode()
            val stateButtonsLocals = impl.currentLocals()
            val stateButtonsModifier = Materializer.materialize(composer, modifier)
            val stateButtonsFactory = NodeSetters.createFactory()
            impl.startNode()
            if (impl.isInserting()) {
                impl.createNode(stateButtonsFactory)
            } else {
                impl.useNode()
            }
            Updaters.set(composer, stateButtonsPolicy, NodeSetters.measurePolicyUpdater())
            Updaters.set(composer, stateButtonsLocals, NodeSetters.localsUpdater())
            Updaters.set(composer, stateButtonsKeyHash, NodeSetters.keyHashUpdater())
            Updaters.apply(composer, NodeSetters.keyHashApplier())
            Updaters.set(composer, stateButtonsModifier, NodeSetters.modifierUpdater())
            // Test tag used to find this button. Each section and each button uses its own tag
            // string.
            val submitStateModifier = Tags.tag(modifier, "ReportSubmitUserStateButton")
            // Using or rather than || runs every changed call on every pass, so how many calls are
            // made does not depend on earlier results. The SubmitStateAction is rebuilt when any
            // of the captured values changes.
            val changedSubmitState = impl.changedInstance(model) or impl.changed(user) or impl.changedInt(userState) or
                    impl.changed(userStateChoice) or impl.changedInstance(reports)
            var submitState = impl.rememberedValue()
            if (changedSubmitState || submitState === empty) {
                submitState = SubmitStateAction(model, user, userState, userStateChoice, reports)
                impl.updateRememberedValue(submitState)
            }
            Buttons.button(submitState as Lambda0, submitStateModifier, false, null, null, null, null, null, null,
                    StateOptions.submitStateLabel, composer, 805306416, 508)
            // Spacer whose modifier fills 0.3 of the width, placed between the submit and update
            // buttons.
            LayoutModifiers.spacer(composer, Sizing.fillWidthFraction(modifier, 0.3f))
            // The update action captures only the model, the reports and the user, so it does not
            // depend on the chosen state.
            val changedUpdateState = impl.changedInstance(model) or impl.changedInstance(reports) or impl.changed(user)
            var updateState = impl.rememberedValue()
            if (changedUpdateState || updateState === empty) {
                updateState = UpdateAction(model, reports, user, 2)
                impl.updateRememberedValue(updateState)
            }
            Buttons.outlinedButton(updateState as Lambda0, Tags.tag(modifier, "ReportUpdateUserStateButton"), false, null, null,
                    null, null, StateOptions.updateStateLabel, composer, 805306416, 508)
            // Closes the user-state button column.
            impl.endNode()
            // Nickname section. Its state is a byte, compared with changedByte and printed through
            // toInt.
            val nicknameState = user.nicknameState()
            // The same contentStateInfo map supplies the labels for nickname, intro and avatar
            // states. Any missing level falls back to this section's unknown label.
            val nicknameInfo = StatusCatalog.contentStateInfo()
            val nicknameLabel = (nicknameInfo?.get(nicknameState) as StatusInfo?)?.label()
                    ?: "\u672a\u77e5\u6635\u79f0\u72b6\u6001"
            TextKt.text("\u7528\u6237\u5f53\u524d\u6635\u79f0\u72b6\u6001" + nicknameState.toInt() + " " + nicknameLabel, null,
                    0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            // Three holders back the nickname section: the chosen reason id, the note text and the
            // chosen state. Reason and note are read once per pass, and their setters feed the
            // grid, the note field and the reset below.
            val nicknameReasonKeys = arrayOfNulls<Any>(0)
            var nicknameReasonInit = impl.rememberedValue()
            if (nicknameReasonInit === empty) {
                nicknameReasonInit = Initials.nicknameReason
                impl.updateRememberedValue(nicknameReasonInit)
            }
            val nicknameReason = Saved.remember(nicknameReasonKeys, nicknameReasonInit as Lambda0, composer, 48) as MutableValue
            val nicknameReasonValue = nicknameReason.current() as Int?
            val setNicknameReason = nicknameReason.setter()
            val nicknameNoteKeys = arrayOfNulls<Any>(0)
            var nicknameNoteInit = impl.rememberedValue()
            if (nicknameNoteInit === empty) {
                nicknameNoteInit = Initials.nicknameNote
                impl.updateRememberedValue(nicknameNoteInit)
            }
            val nicknameNote = Saved.remember(nicknameNoteKeys, nicknameNoteInit as Lambda0, composer, 48) as MutableValue
            val nicknameNoteValue = nicknameNote.current() as String?
            val setNicknameNote = nicknameNote.setter()
            val nicknameChoiceKeys = arrayOfNulls<Any>(0)
            var nicknameChoiceInit = impl.rememberedValue()
            if (nicknameChoiceInit === empty) {
                nicknameChoiceInit = Initials.nicknameState
                impl.updateRememberedValue(nicknameChoiceInit)
            }
            val nicknameChoice = Saved.remember(nicknameChoiceKeys, nicknameChoiceInit as Lambda0, composer, 48) as MutableValue
            // Manager options for the nickname come from transitions[nicknameState][Manager key].
            // A null at any step hides both the heading and the row.
            val nicknameTransitions = StatusCatalog.contentTransitions()
            var nicknameManagerOptions: List<*>? = null
            if (nicknameTransitions != null) {
                val roles = nicknameTransitions[nicknameState] as Map<*, *>?
                if (roles != null) {
                    nicknameManagerOptions = roles[Role.Manager.key()] as List<*>?
                }
            }
            if (nicknameManagerOptions == null) {
                impl.startGroup(1015187065)
                impl.endGroup()
            } else {
                impl.startGroup(1015187066)
                TextKt.text("\u53ef\u9009\u62e9\u7684\u6635\u79f0\u72b6\u6001\uff08\u7ba1\u7406\u5458\uff09\uff1a", null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                // The options sit in a horizontally scrolling row, which also holds the reason
                // grid and note field drawn after the selected option.
                val scrollModifier = Scrolls.scrollRow(modifier)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, rowAlignment, composer, 0)
                val rowKeyHash = Updaters.compoundKeyHash(composer).hashCode()
                val rowLocals = impl.currentLocals()
                val rowModifier = Materializer.materialize(composer, scrollModifier)
                val rowFactory = NodeSetters.createFactory()
                impl.startNode()
                if (impl.isInserting()) {
                    impl.createNode(rowFactory)
                } else {
                    impl.useNode()
                }
                Updaters.set(composer, rowPolicy, NodeSetters.measurePolicyUpdater())
                Updaters.set(composer, rowLocals, NodeSetters.localsUpdater())
                Updaters.set(composer, rowKeyHash, NodeSetters.keyHashUpdater())
                Updaters.apply(composer, NodeSetters.keyHashApplier())
                Updaters.set(composer, rowModifier, NodeSetters.modifierUpdater())
                // Group around the option loop inside the row node.
                impl.startGroup(-220882835)
                for (number in nicknameManagerOptions as Iterable<Number>) {
                    // toByte keeps only the low eight bits, so a stored 200 becomes -56. The code
                    // is used as a Byte for the label lookup and as code.toInt() for the selection
                    // compare.
                    val code = number.toByte()
                    val infoMap = StatusCatalog.contentStateInfo()
                    val optionLabel = (infoMap?.get(code) as StatusInfo?)?.label()
                            ?: "\u672a\u77e5\u7528\u6237\u6635\u79f0\u72b6\u6001"
                    // The option is highlighted only when the stored choice equals this code as an
                    // Int. A null choice highlights none. The Checker row below uses the same
                    // holder.
                    val chosen = nicknameChoice.value as Int?
                    val isSelected = chosen != null && chosen == code.toInt()
                    // The SelectCodeAction for this code is rebuilt when the holder or the code
                    // reports a change. Its last argument is 4 here and 5 in the Checker row.
                    val changedOption = impl.changed(nicknameChoice) or impl.changedByte(code)
                    var onSelect = impl.rememberedValue()
                    if (changedOption || onSelect === empty) {
                        onSelect = SelectCodeAction(code, nicknameChoice, 4)
                        impl.updateRememberedValue(onSelect)
                    }
                    StateOptions.option(0, composer, optionLabel, onSelect as Lambda0, isSelected)
                    // Rereads the choice after drawing the option. Extra controls appear only
                    // right after the option equal to the current choice, and every other option
                    // gets an empty group.
                    val chosenNow = nicknameChoice.value as Int?
                    if (chosenNow == null || code.toInt() != chosenNow) {
                        impl.startGroup(1883374022)
                        impl.endGroup()
                    } else {
                        impl.startGroup(1880640938)
                        val picked = nicknameChoice.value as Int?
                        val violation = ReviewState.Violation.code()
                        // Reason grid and note are only offered for violation states; otherwise both are reset.
                        run check@{
                            // If the choice is not Violation's code, the inner test gives
                            // ViolationNotAllowComplain's code a second chance, and reaching
                            // return@check means neither matched. For example, a choice equal to
                            // Violation's code skips both ifs and goes straight to the grid.
                            if (picked == null || picked != violation.toInt()) {
                                val pickedAgain = nicknameChoice.value as Int?
                                val noComplain = ReviewState.ViolationNotAllowComplain.code()
                                if (pickedAgain == null || pickedAgain != noComplain.toInt()) {
                                    impl.startGroup(1883192300)
                                    impl.endGroup()
                                    // These writes happen during rendering, on each pass where the
                                    // selected option is not one of the two violation states.
                                    // Switching to another option therefore drops a reason and
                                    // note entered earlier.
                                    setNicknameReason.invoke(null)
                                    setNicknameNote.invoke("")
                                    return@check
                                }
                            }
                            impl.startGroup(1880893433)
                            // Two-column grid with a fixed height of 3f * 30 = 90, start padding
                            // 50 and end padding 15. The note field below reuses the same 50 and
                            // 15 padding.
                            val columns = FixedColumns(2)
                            val gridWidth = Sizing.fillWidth(modifier)
                            val startPadding = 50f
                            val endPadding = 15f
                            val gridModifier = Sizing.height(
                                    LayoutModifiers.padding(gridWidth, startPadding, 0f, endPadding, 0f, 10), 3f * 30)
                            val gridPadding = LayoutModifiers.paddingValues(0f, 0f, 10f, 7)
                            val verticalSpacing = Arrangements.vertical
                            val horizontalSpacing = Arrangements.horizontal
                            // The grid callback captures the shared state, the reason id read this
                            // pass and its setter, and is rebuilt when any of them changes. Its
                            // last argument is 2 here, 0 for intro and 1 for avatar.
                            val changedGrid = impl.changed(sharedState) or impl.changed(nicknameReasonValue) or
                                    impl.changed(setNicknameReason)
                            var onReason = impl.rememberedValue()
                            if (changedGrid || onReason === empty) {
                                onReason = ReasonGridAction(sharedState, nicknameReasonValue, setNicknameReason, 2)
                                impl.updateRememberedValue(onReason)
                            }
                            Grids.grid(columns, gridModifier, null, gridPadding, verticalSpacing, horizontalSpacing, null,
                                    false, null, onReason as Lambda1, composer, 1772592, 916)
                            // The note field is bound to the note holder: it shows
                            // nicknameNoteValue and writes edits back through setNicknameNote.
                            OutlinedField.field(nicknameNoteValue, setNicknameNote,
                                    LayoutModifiers.padding(modifier, startPadding, 0f, endPadding, 0f, 10), false, false,
                                    null, StateOptions.nicknameNoteLabel, null, null, null, null, false, null, null, null,
                                    false, 0, 0, null, null, composer, 1573248, 0, 0, 8388536)
                            impl.endGroup()
                        }
                        impl.endGroup()
                    }
                }
                // Closes the option-loop group, the row node and the section group, in reverse
                // order of opening.
                impl.endGroup()
                impl.endNode()
                impl.endGroup()
            }
            // Checker options are looked up in the same transition map under Role.Checker. This
            // row only offers choices: it never shows the reason grid or note field and never
            // resets them.
            val nicknameCheckTransitions = StatusCatalog.contentTransitions()
            var nicknameCheckerOptions: List<*>? = null
            if (nicknameCheckTransitions != null) {
                val roles = nicknameCheckTransitions[nicknameState] as Map<*, *>?
                if (roles != null) {
                    nicknameCheckerOptions = roles[Role.Checker.key()] as List<*>?
                }
            }
            if (nicknameCheckerOptions == null) {
                impl.startGroup(1018724351)
                impl.endGroup()
            } else {
                impl.startGroup(1018724352)
                TextKt.text("\u53ef\u9009\u62e9\u7684\u6635\u79f0\u72b6\u6001\uff08\u5ba1\u6838\u5458\uff09\uff1a", null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                val scrollModifier = Scrolls.scrollRow(modifier)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, rowAlignment, composer, 0)
                val rowKeyHash = Updaters.compoundKeyHash(composer).hashCode()
                val rowLocals = impl.currentLocals()
                val rowModifier = Materializer.materialize(composer, scrollModifier)
                val rowFactory = NodeSetters.createFactory()
                impl.startNode()
                if (impl.isInserting()) {
                    impl.createNode(rowFactory)
                } else {
                    impl.useNode()
                }
                Updaters.set(composer, rowPolicy, NodeSetters.measurePolicyUpdater())
                Updaters.set(composer, rowLocals, NodeSetters.localsUpdater())
                Updaters.set(composer, rowKeyHash, NodeSetters.keyHashUpdater())
                Updaters.apply(composer, NodeSetters.keyHashApplier())
                Updaters.set(composer, rowModifier, NodeSetters.modifierUpdater())
                impl.startGroup(1456137574)
                // Writes to the same nicknameChoice as the Manager row, so picking a Checker
                // option removes the highlight from any Manager option, and the reverse.
                for (number in nicknameCheckerOptions as Iterable<Number>) {
                    val code = number.toByte()
                    val infoMap = StatusCatalog.contentStateInfo()
                    val optionLabel = (infoMap?.get(code) as StatusInfo?)?.label()
                            ?: "\u672a\u77e5\u7528\u6237\u6635\u79f0\u72b6\u6001"
                    val chosen = nicknameChoice.value as Int?
                    val isSelected = chosen != null && chosen == code.toInt()
                    val changedOption = impl.changed(nicknameChoice) or impl.changedByte(code)
                    var onSelect = impl.rememberedValue()
                    if (changedOption || onSelect === empty) {
                        onSelect = SelectCodeAction(code, nicknameChoice, 5)
                        impl.updateRememberedValue(onSelect)
                    }
                    StateOptions.option(0, composer, optionLabel, onSelect as Lambda0, isSelected)
                }
                impl.endGroup()
                impl.endNode()
                impl.endGroup()
            }
            // Column for the nickname submit and update buttons.
            val nicknameButtonsPolicy = ColumnPolicies.columnPolicy(Arrangements.top, columnAlignment, composer, 0)
            val nicknameButtonsKeyHash = Updaters.compoundKeyHash(composer).hashCode()
            val nicknameButtonsLocals = impl.currentLocals()
            val nicknameButtonsModifier = Materializer.materialize(composer, modifier)
            val nicknameButtonsFactory = NodeSetters.createFactory()
            impl.startNode()
            if (impl.isInserting()) {
                impl.createNode(nicknameButtonsFactory)
            } else {
                impl.useNode()
            }
            Updaters.set(composer, nicknameButtonsPolicy, NodeSetters.measurePolicyUpdater())
            Updaters.set(composer, nicknameButtonsLocals, NodeSetters.localsUpdater())
            Updaters.set(composer, nicknameButtonsKeyHash, NodeSetters.keyHashUpdater())
            Updaters.apply(composer, NodeSetters.keyHashApplier())
            Updaters.set(composer, nicknameButtonsModifier, NodeSetters.modifierUpdater())
            val submitNicknameModifier = Tags.tag(modifier, "ReportSubmitUserNicknameButton")
            // The SubmitAction captures the current nickname state, the note text read at the top
            // of this pass and the choice holder, with last argument 2. It is rebuilt when any of
            // these, the model, the user or the reports change.
            val changedSubmitNickname = impl.changedInstance(model) or impl.changed(user) or impl.changedByte(nicknameState) or
                    impl.changed(nicknameChoice) or impl.changed(nicknameNoteValue) or impl.changedInstance(reports)
            var submitNickname = impl.rememberedValue()
            if (changedSubmitNickname || submitNickname === empty) {
                val action = SubmitAction(model, user, nicknameState, nicknameNoteValue, nicknameChoice, reports, 2)
                impl.updateRememberedValue(action)
                submitNickname = action
            }
            Buttons.button(submitNickname as Lambda0, submitNicknameModifier, false, null, null, null, null, null, null,
                    StateOptions.submitNicknameLabel, composer, 805306416, 508)
            LayoutModifiers.spacer(composer, Sizing.fillWidthFraction(modifier, 0.3f))
            // Update action with last argument 3 for the nickname section, rebuilt when the model,
            // reports or user change.
            val changedUpdateNickname = impl.changedInstance(model) or impl.changedInstance(reports) or impl.changed(user)
            var updateNickname = impl.rememberedValue()
            if (changedUpdateNickname || updateNickname === empty) {
                updateNickname = UpdateAction(model, reports, user, 3)
                impl.updateRememberedValue(updateNickname)
            }
            Buttons.outlinedButton(updateNickname as Lambda0, Tags.tag(modifier, "ReportUpdateUserNicknameButton"), false, null,
                    null, null, null, StateOptions.updateNicknameLabel, composer, 805306416, 508)
            impl.endNode()
            // Intro section, built like the nickname section: a current-state label, choice, note
            // and reason holders, Manager and Checker rows, and a button column.
            val introState = user.introState()
            val introInfo = StatusCatalog.contentStateInfo()
            val introLabel = (introInfo?.get(introState) as StatusInfo?)?.label()
                    ?: "\u672a\u77e5\u7b80\u4ecb\u72b6\u6001"
            TextKt.text("\u7528\u6237\u5f53\u524d\u7b80\u4ecb\u72b6\u6001:" + introState.toInt() + " " + introLabel, null, 0L,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            val introChoiceKeys = arrayOfNulls<Any>(0)
            var introChoiceInit = impl.rememberedValue()
            if (introChoiceInit === empty) {
                introChoiceInit = Initials.introState
                impl.updateRememberedValue(introChoiceInit)
            }
            // Holder for the chosen intro state, shared by the intro Manager and Checker rows.
            val introChoice = Saved.remember(introChoiceKeys, introChoiceInit as Lambda0, composer, 48) as MutableValue
            val introNoteKeys = arrayOfNulls<Any>(0)
            var introNoteInit = impl.rememberedValue()
            if (introNoteInit === empty) {
                introNoteInit = Initials.introNote
                impl.updateRememberedValue(introNoteInit)
            }
            val introNote = Saved.remember(introNoteKeys, introNoteInit as Lambda0, composer, 48) as MutableValue
            // The note is read once per pass. The submit action captures this value, and the field
            // writes edits back through the setter.
            val introNoteValue = introNote.current() as String?
            val setIntroNote = introNote.setter()
            val introReasonKeys = arrayOfNulls<Any>(0)
            var introReasonInit = impl.rememberedValue()
            if (introReasonInit === empty) {
                introReasonInit = Initials.introReason
                impl.updateRememberedValue(introReasonInit)
            }
            val introReason = Saved.remember(introReasonKeys, introReasonInit as Lambda0, composer, 48) as MutableValue
            // Reason id snapshot captured by the intro grid callback.
            val introReasonValue = introReason.current() as Int?
            val setIntroReason = introReason.setter()
            // Manager options for the intro come from transitions[introState][Manager key]. A null
            // at any step emits only an empty group.
            val introTransitions = StatusCatalog.contentTransitions()
            var introManagerOptions: List<*>? = null
            if (introTransitions != null) {
                val roles = introTransitions[introState] as Map<*, *>?
                if (roles != null) {
                    introManagerOptions = roles[Role.Manager.key()] as List<*>?
                }
            }
            if (introManagerOptions == null) {
                impl.startGroup(1022253391)
                impl.endGroup()
            } else {
                impl.startGroup(1022253392)
                TextKt.text("\u53ef\u9009\u62e9\u7684\u7b80\u4ecb\u72b6\u6001(\u7ba1\u7406\u5458\uff09\uff1a", null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                val scrollModifier = Scrolls.scrollRow(modifier)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, rowAlignment, composer, 0)
                val rowKeyHash = Updaters.compoundKeyHash(composer).hashCode()
                val rowLocals = impl.currentLocals()
                val rowModifier = Materializer.materialize(composer, scrollModifier)
                val rowFactory = NodeSetters.createFactory()
                impl.startNode()
                if (impl.isInserting()) {
                    impl.createNode(rowFactory)
                } else {
                    impl.useNode()
                }
                Updaters.set(composer, rowPolicy, NodeSetters.measurePolicyUpdater())
                Updaters.set(composer, rowLocals, NodeSetters.localsUpdater())
                Updaters.set(composer, rowKeyHash, NodeSetters.keyHashUpdater())
                Updaters.apply(composer, NodeSetters.keyHashApplier())
                Updaters.set(composer, rowModifier, NodeSetters.modifierUpdater())
                impl.startGroup(-1161803467)
                for (number in introManagerOptions as Iterable<Number>) {
                    val code = number.toByte()
                    val infoMap = StatusCatalog.contentStateInfo()
                    val optionLabel = (infoMap?.get(code) as StatusInfo?)?.label()
                            ?: "\u672a\u77e5\u7528\u6237\u7b80\u4ecb\u72b6\u6001"
                    // Highlighted only when the stored intro choice equals the code as an Int.
                    val chosen = introChoice.value as Int?
                    val isSelected = chosen != null && chosen == code.toInt()
                    val changedOption = impl.changed(introChoice) or impl.changedByte(code)
                    var onSelect = impl.rememberedValue()
                    if (changedOption || onSelect === empty) {
                        // Intro Manager options use SelectCodeAction with last argument 0, and
                        // intro Checker options use 1.
                        onSelect = SelectCodeAction(code, introChoice, 0)
                        impl.updateRememberedValue(onSelect)
                    }
                    StateOptions.option(0, composer, optionLabel, onSelect as Lambda0, isSelected)
                    // Controls appear only after the option matching the current intro choice.
                    // Other options get an empty group.
                    val chosenNow = introChoice.value as Int?
                    if (chosenNow == null || code.toInt() != chosenNow) {
                        impl.startGroup(-1515352184)
                        impl.endGroup()
                    } else {
                        impl.startGroup(-1518102566)
                        val picked = introChoice.value as Int?
                        val violation = ReviewState.Violation.code()
                        run check@{
                            // Same Violation and ViolationNotAllowComplain test as the nickname
                            // section. Any other choice clears the intro reason to null and the
                            // note to an empty string during rendering.
                            if (picked == null || picked != violation.toInt()) {
                                val pickedAgain = introChoice.value as Int?
                                val noComplain = ReviewState.ViolationNotAllowComplain.code()
                                if (pickedAgain == null || pickedAgain != noComplain.toInt()) {
                                    impl.startGroup(-1515543516)
                                    impl.endGroup()
                                    setIntroReason.invoke(null)
                                    setIntroNote.invoke("")
                                    return@check
                                }
                            }
                            impl.startGroup(-1517856147)
                            // Same two-column grid, fixed height 90 and 50/15 padding as the
                            // nickname grid.
                            val columns = FixedColumns(2)
                            val gridWidth = Sizing.fillWidth(modifier)
                            val startPadding = 50f
                            val endPadding = 15f
                            val gridModifier = Sizing.height(
                                    LayoutModifiers.padding(gridWidth, startPadding, 0f, endPadding, 0f, 10), 3f * 30)
                            val gridPadding = LayoutModifiers.paddingValues(0f, 0f, 10f, 7)
                            val verticalSpacing = Arrangements.vertical
                            val horizontalSpacing = Arrangements.horizontal
                            val changedGrid = impl.changed(sharedState) or impl.changed(introReasonValue) or
                                    impl.changed(setIntroReason)
                            var onReason = impl.rememberedValue()
                            if (changedGrid || onReason === empty) {
                                // Reason grid callback for the intro, last argument 0, rebuilt
                                // when the shared state, reason id or setter changes.
                                onReason = ReasonGridAction(sharedState, introReasonValue, setIntroReason, 0)
                                impl.updateRememberedValue(onReason)
                            }
                            Grids.grid(columns, gridModifier, null, gridPadding, verticalSpacing, horizontalSpacing, null,
                                    false, null, onReason as Lambda1, composer, 1772592, 916)
                            OutlinedField.field(introNoteValue, setIntroNote,
                                    LayoutModifiers.padding(modifier, startPadding, 0f, endPadding, 0f, 10), false, false,
                                    null, StateOptions.introNoteLabel, null, null, null, null, false, null, null, null,
                                    false, 0, 0, null, null, composer, 1573248, 0, 0, 8388536)
                            impl.endGroup()
                        }
                        impl.endGroup()
                    }
                }
                impl.endGroup()
                impl.endNode()
                impl.endGroup()
            }
            // Checker row for the intro state. It offers choices only, with no grid, note field or
            // reset.
            val introCheckTransitions = StatusCatalog.contentTransitions()
            var introCheckerOptions: List<*>? = null
            if (introCheckTransitions != null) {
                val roles = introCheckTransitions[introState] as Map<*, *>?
                if (roles != null) {
                    introCheckerOptions = roles[Role.Checker.key()] as List<*>?
                }
            }
            if (introCheckerOptions == null) {
                impl.startGroup(1025797125)
                impl.endGroup()
            } else {
                impl.startGroup(1025797126)
                TextKt.text("\u53ef\u9009\u62e9\u7684\u7b80\u4ecb\u72b6\u6001(\u5ba1\u6838\u5458\uff09\uff1a", null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                val scrollModifier = Scrolls.scrollRow(modifier)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, rowAlignment, composer, 0)
                val rowKeyHash = Updaters.compoundKeyHash(composer).hashCode()
                val rowLocals = impl.currentLocals()
                val rowModifier = Materializer.materialize(composer, scrollModifier)
                val rowFactory = NodeSetters.createFactory()
                impl.startNode()
                if (impl.isInserting()) {
                    impl.createNode(rowFactory)
                } else {
                    impl.useNode()
                }
                Updaters.set(composer, rowPolicy, NodeSetters.measurePolicyUpdater())
                Updaters.set(composer, rowLocals, NodeSetters.localsUpdater())
                Updaters.set(composer, rowKeyHash, NodeSetters.keyHashUpdater())
                Updaters.apply(composer, NodeSetters.keyHashApplier())
                Updaters.set(composer, rowModifier, NodeSetters.modifierUpdater())
                impl.startGroup(515216926)
                // Writes to the same introChoice as the Manager row, so only one option across
                // both rows can be highlighted.
                for (number in introCheckerOptions as Iterable<Number>) {
                    val code = number.toByte()
                    val infoMap = StatusCatalog.contentStateInfo()
                    val optionLabel = (infoMap?.get(code) as StatusInfo?)?.label()
                            ?: "\u672a\u77e5\u7528\u6237\u7b80\u4ecb\u72b6\u6001"
                    val chosen = introChoice.value as Int?
                    val isSelected = chosen != null && chosen == code.toInt()
                    val changedOption = impl.changed(introChoice) or impl.changedByte(code)
                    var onSelect = impl.rememberedValue()
                    if (changedOption || onSelect === empty) {
                        onSelect = SelectCodeAction(code, introChoice, 1)
                        impl.updateRememberedValue(onSelect)
                    }
                    StateOptions.option(0, composer, optionLabel, onSelect as Lambda0, isSelected)
                }
                impl.endGroup()
                impl.endNode()
                impl.endGroup()
            }
            val introButtonsPolicy = ColumnPolicies.columnPolicy(Arrangements.top, columnAlignment, composer, 0)
            val introButtonsKeyHash = Updaters.compoundKeyHash(composer).hashCode()
            val introButtonsLocals = impl.currentLocals()
            val introButtonsModifier = Materializer.materialize(composer, modifier)
            val introButtonsFactory = NodeSetters.createFactory()
            impl.startNode()
            if (impl.isInserting()) {
                impl.createNode(introButtonsFactory)
            } else {
                impl.useNode()
            }
            Updaters.set(composer, introButtonsPolicy, NodeSetters.measurePolicyUpdater())
            Updaters.set(composer, introButtonsLocals, NodeSetters.localsUpdater())
            Updaters.set(composer, introButtonsKeyHash, NodeSetters.keyHashUpdater())
            Updaters.apply(composer, NodeSetters.keyHashApplier())
            Updaters.set(composer, introButtonsModifier, NodeSetters.modifierUpdater())
            val submitIntroModifier = Tags.tag(modifier, "ReportSubmitUserIntroButton")
            // The intro SubmitAction captures the current introState byte, the note text and the
            // choice holder, with last argument 0.
            val changedSubmitIntro = impl.changedInstance(model) or impl.changed(user) or impl.changedByte(introState) or
                    impl.changed(introChoice) or impl.changed(introNoteValue) or impl.changedInstance(reports)
            var submitIntro = impl.rememberedValue()
            if (changedSubmitIntro || submitIntro === empty) {
                val action = SubmitAction(model, user, introState, introNoteValue, introChoice, reports, 0)
                impl.updateRememberedValue(action)
                submitIntro = action
            }
            Buttons.button(submitIntro as Lambda0, submitIntroModifier, false, null, null, null, null, null, null,
                    StateOptions.submitIntroLabel, composer, 805306416, 508)
            LayoutModifiers.spacer(composer, Sizing.fillWidthFraction(modifier, 0.3f))
            val changedUpdateIntro = impl.changedInstance(model) or impl.changedInstance(reports) or impl.changed(user)
            var updateIntro = impl.rememberedValue()
            if (changedUpdateIntro || updateIntro === empty) {
                // Update action with last argument 0 for the intro section.
                updateIntro = UpdateAction(model, reports, user, 0)
                impl.updateRememberedValue(updateIntro)
            }
            Buttons.outlinedButton(updateIntro as Lambda0, Tags.tag(modifier, "ReportUpdateUserIntroButton"), false, null, null,
                    null, null, StateOptions.updateIntroLabel, composer, 805306416, 508)
            impl.endNode()
            // Avatar section. avatarState is read as a property, and the section follows the same
            // pattern as nickname and intro.
            val avatarState = user.avatarState
            val avatarInfo = StatusCatalog.contentStateInfo()
            val avatarLabel = (avatarInfo?.get(avatarState) as StatusInfo?)?.label()
                    ?: "\u672a\u77e5\u5934\u50cf\u72b6\u6001"
            TextKt.text("\u7528\u6237\u5f53\u524d\u5934\u50cf\u72b6\u6001: " + avatarState.toInt() + " " + avatarLabel, null,
                    0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            val avatarChoiceKeys = arrayOfNulls<Any>(0)
            var avatarChoiceInit = impl.rememberedValue()
            if (avatarChoiceInit === empty) {
                avatarChoiceInit = Initials.avatarState
                impl.updateRememberedValue(avatarChoiceInit)
            }
            // Holder for the chosen avatar state, shared by the avatar Manager and Checker rows.
            val avatarChoice = Saved.remember(avatarChoiceKeys, avatarChoiceInit as Lambda0, composer, 48) as MutableValue
            val avatarNoteKeys = arrayOfNulls<Any>(0)
            var avatarNoteInit = impl.rememberedValue()
            if (avatarNoteInit === empty) {
                avatarNoteInit = Initials.avatarNote
                impl.updateRememberedValue(avatarNoteInit)
            }
            val avatarNote = Saved.remember(avatarNoteKeys, avatarNoteInit as Lambda0, composer, 48) as MutableValue
            // Avatar note snapshot used by the submit action and the note field.
            val avatarNoteValue = avatarNote.current() as String?
            val setAvatarNote = avatarNote.setter()
            val avatarReasonKeys = arrayOfNulls<Any>(0)
            var avatarReasonInit = impl.rememberedValue()
            if (avatarReasonInit === empty) {
                avatarReasonInit = Initials.avatarReason
                impl.updateRememberedValue(avatarReasonInit)
            }
            val avatarReason = Saved.remember(avatarReasonKeys, avatarReasonInit as Lambda0, composer, 48) as MutableValue
            // Avatar reason id snapshot captured by the avatar grid callback.
            val avatarReasonValue = avatarReason.current() as Int?
            val setAvatarReason = avatarReason.setter()
            val avatarTransitions = StatusCatalog.contentTransitions()
            var avatarManagerOptions: List<*>? = null
            if (avatarTransitions != null) {
                val roles = avatarTransitions[avatarState] as Map<*, *>?
                if (roles != null) {
                    avatarManagerOptions = roles[Role.Manager.key()] as List<*>?
                }
            }
            // Declared here so both arms of the Manager branch can set it to null. It is then
            // filled from the Checker list below, whichever arm ran.
            var avatarCheckerOptions: List<*>?
            if (avatarManagerOptions == null) {
                impl.startGroup(1029306201)
                impl.endGroup()
                avatarCheckerOptions = null
            } else {
                impl.startGroup(1029306202)
                TextKt.text("\u53ef\u9009\u62e9\u7684\u5934\u50cf\u72b6\u6001\uff08\u7ba1\u7406\u5458\uff09\uff1a", null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                val scrollModifier = Scrolls.scrollRow(modifier)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, rowAlignment, composer, 0)
                val rowKeyHash = Updaters.compoundKeyHash(composer).hashCode()
                val rowLocals = impl.currentLocals()
                val rowModifier = Materializer.materialize(composer, scrollModifier)
                val rowFactory = NodeSetters.createFactory()
                impl.startNode()
                if (impl.isInserting()) {
                    impl.createNode(rowFactory)
                } else {
                    impl.useNode()
                }
                Updaters.set(composer, rowPolicy, NodeSetters.measurePolicyUpdater())
                Updaters.set(composer, rowLocals, NodeSetters.localsUpdater())
                Updaters.set(composer, rowKeyHash, NodeSetters.keyHashUpdater())
                Updaters.apply(composer, NodeSetters.keyHashApplier())
                Updaters.set(composer, rowModifier, NodeSetters.modifierUpdater())
                impl.startGroup(-2102724183)
                // Each avatar Manager option is converted with toByte. Its label falls back to the
                // avatar unknown label when missing.
                for (number in avatarManagerOptions as Iterable<Number>) {
                    val code = number.toByte()
                    val infoMap = StatusCatalog.contentStateInfo()
                    val optionLabel = (infoMap?.get(code) as StatusInfo?)?.label()
                            ?: "\u672a\u77e5\u7528\u6237\u5934\u50cf\u72b6\u6001"
                    val chosen = avatarChoice.value as Int?
                    val isSelected = chosen != null && chosen == code.toInt()
                    val changedOption = impl.changed(avatarChoice) or impl.changedByte(code)
                    var onSelect = impl.rememberedValue()
                    if (changedOption || onSelect === empty) {
                        // Avatar Manager options use SelectCodeAction with last argument 2, and
                        // Checker options use 3.
                        onSelect = SelectCodeAction(code, avatarChoice, 2)
                        impl.updateRememberedValue(onSelect)
                    }
                    StateOptions.option(0, composer, optionLabel, onSelect as Lambda0, isSelected)
                    val chosenNow = avatarChoice.value as Int?
                    if (chosenNow == null || code.toInt() != chosenNow) {
                        impl.startGroup(-619194422)
                        impl.endGroup()
                    } else {
                        impl.startGroup(-621952492)
                        val picked = avatarChoice.value as Int?
                        val violation = ReviewState.Violation.code()
                        run check@{
                            // Same violation test as the other sections. Any other avatar choice
                            // clears the avatar reason to null and the note to an empty string.
                            if (picked == null || picked != violation.toInt()) {
                                val pickedAgain = avatarChoice.value as Int?
                                val noComplain = ReviewState.ViolationNotAllowComplain.code()
                                if (pickedAgain == null || pickedAgain != noComplain.toInt()) {
                                    impl.startGroup(-619387676)
                                    impl.endGroup()
                                    setAvatarReason.invoke(null)
                                    setAvatarNote.invoke("")
                                    return@check
                                }
                            }
                            impl.startGroup(-621704213)
                            val columns = FixedColumns(2)
                            val gridWidth = Sizing.fillWidth(modifier)
                            val startPadding = 50f
                            val endPadding = 15f
                            val gridModifier = Sizing.height(
                                    LayoutModifiers.padding(gridWidth, startPadding, 0f, endPadding, 0f, 10), 3f * 30)
                            val gridPadding = LayoutModifiers.paddingValues(0f, 0f, 10f, 7)
                            val verticalSpacing = Arrangements.vertical
                            val horizontalSpacing = Arrangements.horizontal
                            val changedGrid = impl.changed(sharedState) or impl.changed(avatarReasonValue) or
                                    impl.changed(setAvatarReason)
                            var onReason = impl.rememberedValue()
                            if (changedGrid || onReason === empty) {
                                // Reason grid callback for the avatar, last argument 1.
                                onReason = ReasonGridAction(sharedState, avatarReasonValue, setAvatarReason, 1)
                                impl.updateRememberedValue(onReason)
                            }
                            Grids.grid(columns, gridModifier, null, gridPadding, verticalSpacing, horizontalSpacing, null,
                                    false, null, onReason as Lambda1, composer, 1772592, 916)
                            OutlinedField.field(avatarNoteValue, setAvatarNote,
                                    LayoutModifiers.padding(modifier, startPadding, 0f, endPadding, 0f, 10), false, false,
                                    null, StateOptions.avatarNoteLabel, null, null, null, null, false, null, null, null,
                                    false, 0, 0, null, null, composer, 1573248, 0, 0, 8388536)
                            impl.endGroup()
                        }
                        impl.endGroup()
                    }
                }
                avatarCheckerOptions = null
                impl.endGroup()
                impl.endNode()
                impl.endGroup()
            }
            // Checker options are computed after the Manager row, so a missing Manager list does
            // not hide them.
            val avatarCheckTransitions = StatusCatalog.contentTransitions()
            if (avatarCheckTransitions != null) {
                val roles = avatarCheckTransitions[avatarState] as Map<*, *>?
                if (roles != null) {
                    avatarCheckerOptions = roles[Role.Checker.key()] as List<*>?
                }
            }
            if (avatarCheckerOptions == null) {
                impl.startGroup(1032779875)
                impl.endGroup()
            } else {
                impl.startGroup(1032779876)
                TextKt.text("\u53ef\u9009\u62e9\u7684\u5934\u50cf\u72b6\u6001\uff08\u5ba1\u6838\u5458\uff09\uff1a", null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                val scrollModifier = Scrolls.scrollRow(modifier)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, rowAlignment, composer, 0)
                val rowKeyHash = Updaters.compoundKeyHash(composer).hashCode()
                val rowLocals = impl.currentLocals()
                val rowModifier = Materializer.materialize(composer, scrollModifier)
                val rowFactory = NodeSetters.createFactory()
                impl.startNode()
                if (impl.isInserting()) {
                    impl.createNode(rowFactory)
                } else {
                    impl.useNode()
                }
                Updaters.set(composer, rowPolicy, NodeSetters.measurePolicyUpdater())
                Updaters.set(composer, rowLocals, NodeSetters.localsUpdater())
                Updaters.set(composer, rowKeyHash, NodeSetters.keyHashUpdater())
                Updaters.apply(composer, NodeSetters.keyHashApplier())
                Updaters.set(composer, rowModifier, NodeSetters.modifierUpdater())
                impl.startGroup(-425703714)
                for (number in avatarCheckerOptions as Iterable<Number>) {
                    val code = number.toByte()
                    val infoMap = StatusCatalog.contentStateInfo()
                    val optionLabel = (infoMap?.get(code) as StatusInfo?)?.label()
                            ?: "\u672a\u77e5\u7528\u6237\u5934\u50cf\u72b6\u6001"
                    val chosen = avatarChoice.value as Int?
                    val isSelected = chosen != null && chosen == code.toInt()
                    val changedOption = impl.changed(avatarChoice) or impl.changedByte(code)
                    var onSelect = impl.rememberedValue()
                    if (changedOption || onSelect === empty) {
                        onSelect = SelectCodeAction(code, avatarChoice, 3)
                        impl.updateRememberedValue(onSelect)
                    }
                    StateOptions.option(0, composer, optionLabel, onSelect as Lambda0, isSelected)
                }
                impl.endGroup()
                impl.endNode()
                impl.endGroup()
            }
            val avatarButtonsPolicy = ColumnPolicies.columnPolicy(Arrangements.top, columnAlignment, composer, 0)
            val avatarButtonsKeyHash = Updaters.compoundKeyHash(composer).hashCode()
            val avatarButtonsLocals = impl.currentLocals()
            val avatarButtonsModifier = Materializer.materialize(composer, modifier)
            val avatarButtonsFactory = NodeSetters.createFactory()
            impl.startNode()
            if (impl.isInserting()) {
                impl.createNode(avatarButtonsFactory)
            } else {
                impl.useNode()
            }
            Updaters.set(composer, avatarButtonsPolicy, NodeSetters.measurePolicyUpdater())
            Updaters.set(composer, avatarButtonsLocals, NodeSetters.localsUpdater())
            Updaters.set(composer, avatarButtonsKeyHash, NodeSetters.keyHashUpdater())
            Updaters.apply(composer, NodeSetters.keyHashApplier())
            Updaters.set(composer, avatarButtonsModifier, NodeSetters.modifierUpdater())
            val submitAvatarModifier = Tags.tag(modifier, "ReportSubmitUserAvatarButton")
            val changedSubmitAvatar = impl.changedInstance(model) or impl.changed(user) or impl.changedByte(avatarState) or
                    impl.changed(avatarChoice) or impl.changed(avatarNoteValue) or impl.changedInstance(reports)
            var submitAvatar = impl.rememberedValue()
            if (changedSubmitAvatar || submitAvatar === empty) {
                // The avatar SubmitAction captures avatarState, the note text and the choice
                // holder, with last argument 1.
                val action = SubmitAction(model, user, avatarState, avatarNoteValue, avatarChoice, reports, 1)
                impl.updateRememberedValue(action)
                submitAvatar = action
            }
            Buttons.button(submitAvatar as Lambda0, submitAvatarModifier, false, null, null, null, null, null, null,
                    StateOptions.submitAvatarLabel, composer, 805306416, 508)
            LayoutModifiers.spacer(composer, Sizing.fillWidthFraction(modifier, 0.3f))
            val changedUpdateAvatar = impl.changedInstance(model) or impl.changedInstance(reports) or impl.changed(user)
            var updateAvatar = impl.rememberedValue()
            if (changedUpdateAvatar || updateAvatar === empty) {
                // Update action with last argument 1 for the avatar section.
                updateAvatar = UpdateAction(model, reports, user, 1)
                impl.updateRememberedValue(updateAvatar)
            }
            Buttons.outlinedButton(updateAvatar as Lambda0, Tags.tag(modifier, "ReportUpdateUserAvatarButton"), false, null,
                    null, null, null, StateOptions.updateAvatarLabel, composer, 805306416, 508)
            impl.endNode()
            // A bottom divider ends this user's entry, then the entry group opened at the start is
            // closed.
            Dividers.bottomDivider(0f, 0L, composer, 0)
            impl.endGroup()
            return
        }
        // When shouldExecute declines, skipToGroupEnd passes over the entry group instead of
        // emitting it again.
        impl.skipToGroupEnd()
    }

    /**
     * Called with the item scope, index, composer and changed flags as untyped values. Kind picks
     * the branch, and each branch unboxes o2 and o4 through Number. Every path returns
     * Done.instance.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any {
        val modifier = ModifierRoot.empty
        val empty = ComposerCompanion.empty
        val done = Done.instance
        when (kind) {
            0 -> {
                // Kind 0 draws one feedback entry: an optional divider, the content, a header,
                // then a column with the elapsed time, a weighted spacer and the footer.
                val errorState = reasons as ErrorState
                val scope = o1 as ItemScope
                val index = (o2 as Number).toInt()
                val composer = o3 as UiComposer
                val changed = (o4 as Number).toInt()
                // Both holders are passed with the feedback into ItemAction, and their changes
                // rebuild it.
                val openState = contentPadding as MutableValue
                val pendingState = viewModel as MutableValue
                var dirty: Int
                // Same dirty-bit rule as in render: 4 or 2 for scope, 32 or 16 for index, unless
                // the caller already set them.
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(skipFlag, shouldRender)) {
                    val feedback = listState[index] as Feedback
                    impl.startGroup(-525095712)
                    // A padded divider comes before every entry except index 0, so dividers appear
                    // only between entries. Both arms open a group, with different keys.
                    if (index > 0) {
                        impl.startGroup(-1679507217)
                        Buttons.divider(LayoutModifiers.verticalPadding(modifier, 0f, 5f, 1), 0f, 0L, composer, 6, 6)
                        impl.end(false)
                    } else {
                        impl.startGroup(-524944154)
                        impl.end(false)
                    }
                    TextKt.text(feedback.content, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                    // The error setter is a bound reference to errorState.setError(String). It is
                    // cached until errorState changes and handed to header as its Lambda1.
                    val changedError = impl.changedInstance(errorState)
                    var onError = impl.rememberedValue()
                    if (changedError || onError === empty) {
                        onError = MethodReference(1, errorState, ErrorState::class.java, "setError",
                                "setError(Ljava/lang/String;)V", 0, 4)
                        impl.updateRememberedValue(onError)
                    }
                    val setError = onError as Lambda1
                    // ItemAction captures the feedback and both holders, and is passed to header
                    // as its two-argument callback.
                    val changedItem = impl.changed(pendingState) or impl.changed(feedback) or impl.changed(openState)
                    var onItem = impl.rememberedValue()
                    if (changedItem || onItem === empty) {
                        onItem = ItemAction(feedback, pendingState, openState, 1)
                        impl.updateRememberedValue(onItem)
                    }
                    FeedbackViews.header(feedback, setError, null, onItem as Lambda2, composer, 0)
                    // Full-width column (fraction 1.0) whose children are aligned by
                    // Alignments.middle.
                    val rowWidth = Sizing.fillWidthFraction(modifier, 1.0f)
                    val alignment = Alignments.middle
                    val policy = ColumnPolicies.columnPolicy(Arrangements.top, alignment, composer, 48)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.localMap()
                    val materialized = Materializer.materialize(composer, rowWidth)
                    val factory = NodeSetters.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(composer, policy, NodeSetters.measurePolicySetter)
                    Updaters.set(composer, localMap, NodeSetters.localsSetter)
                    Updaters.set(composer, keyHash, NodeSetters.keyHashSetter)
                    Updaters.apply(composer, NodeSetters.keyHashApply)
                    Updaters.set(composer, materialized, NodeSetters.modifierSetter)
                    // The elapsed time is measured from `feedback.createdAt` to now.
                    FeedbackViews.elapsed(Durations.between(feedback.createdAt, System.currentTimeMillis()), composer, 0)
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // A weight of 1.0 with fill set to true lets the spacer take the leftover
                    // space between the elapsed time and the footer.
                    Spacers.spacer(Weight(1.0f, true), composer, 0)
                    FeedbackViews.footer(feedback.details, composer, 0)
                    // end(true) closes the column node, and end(false) closes the entry group
                    // opened at the top.
                    impl.end(true)
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }
            1 -> {
                // Kind 1 draws one image of a feedback in a grid cell.
                val scope = o1 as GridItemScope
                val index = (o2 as Number).toInt()
                val composer = o3 as UiComposer
                val changed = (o4 as Number).toInt()
                val imageList = contentPadding as List<*>
                val onOpen = viewModel as Lambda2
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(skipFlag, shouldRender)) {
                    // listState holds image URLs. The image is loaded with the feedback's id and
                    // ImageKind.Feedback, at width 90, with crop scaling.
                    val url = listState[index] as String
                    impl.startGroup(-120888262)
                    val feedbackId = (reasons as Feedback).id
                    val imageKind = ImageKind.Feedback
                    val thumbnail = Sizing.width(modifier, 90f)
                    // The click handler is rebuilt if onOpen or imageList changed or the index
                    // counts as changed. The index part is true when the index bits of dirty equal
                    // 32; for other patterns it may call changedInt. For example, index bits 16
                    // give 16 xor 48 = 32, which is not above 32, and 16 is not 32, so the part is
                    // false without calling changedInt.
                    val changedImage = impl.changed(onOpen) or impl.changedInstance(imageList) or
                            (if ((((dirty and 0x70) xor 0x30) <= 32 || !impl.changedInt(index)) && (dirty and 0x30) != 32)
                                false else true)
                    var onClick = impl.rememberedValue()
                    if (changedImage || onClick === empty) {
                        // ImageClick captures the tapped index, the whole image list and onOpen.
                        onClick = ImageClick(index, imageList, onOpen)
                        impl.updateRememberedValue(onClick)
                    }
                    Images.image(DrawModifiers.clickable(thumbnail, false, null, null, onClick as Lambda0, 15), feedbackId,
                            imageKind, url, null, null, null, null, null, null, null, null, Scales.crop, 0f, 0, composer,
                            384, 3072, 122864)
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }
            2 -> {
                // Kind 2 draws one post from a PostEntry, with owner-only buttons below it.
                val scope = o1 as ItemScope
                val index = (o2 as Number).toInt()
                val composer = o3 as UiComposer
                val changed = (o4 as Number).toInt()
                val posts = contentPadding as List<*>
                val postModel = viewModel as PostViewModel
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(skipFlag, shouldRender)) {
                    val entry = listState[index] as PostEntry
                    impl.startGroup(1575963057)
                    // postItem gets the post, a placement derived from this scope, and reasons as
                    // its Lambda1.
                    PostItems.postItem(entry.post, true, ItemScope.placement(scope, 7), reasons as Lambda1, composer, 48, 0)
                    // The column with the two text buttons appears only when Session.isOwn accepts
                    // the post's author id. Other posts get an empty group with its own key.
                    if (Session.isOwn(entry.post.authorId)) {
                        impl.startGroup(1576249434)
                        val policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                        val keyHash = impl.compoundKeyHash.hashCode()
                        val localMap = impl.localMap()
                        val materialized = Materializer.materialize(composer, modifier)
                        val factory = NodeSetters.factory
                        impl.startNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        Updaters.set(composer, policy, NodeSetters.measurePolicySetter)
                        Updaters.set(composer, localMap, NodeSetters.localsSetter)
                        Updaters.set(composer, keyHash, NodeSetters.keyHashSetter)
                        Updaters.apply(composer, NodeSetters.keyHashApply)
                        Updaters.set(composer, materialized, NodeSetters.modifierSetter)
                        val changedEntry = impl.changedInstance(postModel) or impl.changed(entry)
                        var onEntry = impl.rememberedValue()
                        if (changedEntry || onEntry === empty) {
                            // IndexedAction 7 captures the model and this entry. IndexedAction 8
                            // below captures the whole posts list and the model.
                            onEntry = IndexedAction(7, postModel, entry)
                            impl.updateRememberedValue(onEntry)
                        }
                        Buttons.textButton(onEntry as Lambda0, null, false, null, null, null, PostButtonLabels.itemLabel,
                                composer, 805306368, 510)
                        val changedList = impl.changedInstance(posts) or impl.changedInstance(postModel)
                        var onList = impl.rememberedValue()
                        if (changedList || onList === empty) {
                            onList = IndexedAction(8, posts, postModel)
                            impl.updateRememberedValue(onList)
                        }
                        Buttons.textButton(onList as Lambda0, null, false, null, null, null, PostButtonLabels.listLabel,
                                composer, 805306368, 510)
                        // end(true) closes the button column node and end(false) the owner group.
                        // The next end(false) closes the item group.
                        impl.end(true)
                        impl.end(false)
                    } else {
                        impl.startGroup(1576895226)
                        impl.end(false)
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }
            else -> {
                // Any kind other than 0, 1 or 2 renders the reported-user entry with the same four
                // arguments unboxed.
                render(o1 as ItemScope, (o2 as Number).toInt(), o3 as UiComposer, (o4 as Number).toInt())
                return done
            }
        }
    }
}
