/*
 * Supplies three composable bodies behind one Function3 object, chosen by the kind field: an image
 * body that keeps a constraints-based size resolver in step with its image options, a large
 * founder debug screen, and a refund lookup screen. The six value slots hold whatever the chosen
 * body needs, filled by one of the two constructors, and invoke casts them back to concrete types
 * only when it runs, so a slot of the wrong type fails with ClassCastException at that point. Each
 * body first works out whether its receiver changed, then either emits its layout or skips.
 * Actions and state holders built during composition are remembered and rebuilt only when the
 * values they capture change.
 */
package app.ui.screen

import A0.x_2
import E0.L_2
import J1.D0_2
import K1.j0_2
import K1.r0_2
import M0.E6
import M0.V4_2
import M0.r4_2
import M0.s6_2
import M0.z6_2
import Mb.B_2
import Q0.H_2
import Q0.Z0_2
import Q0.a0_2
import Q0.k
import Q0.q_2
import android.content.Context
import app.action.ClickAction
import app.build.DebugConfig
import app.common.StateToggle
import app.components.CommonUi
import app.components.Dividers
import app.components.RefundTrailingIcon
import app.config.AppInfo
import app.content.SearchTrailingIcon
import app.core.BaseViewModel
import app.core.UserSession
import app.dashboard.HandleRefundAction
import app.dashboard.RefundTransactionViewState
import app.dashboard.RefundViewModel
import app.dashboard.WalletScreens
import app.debug.DebugItem
import app.entity.TransactionRecord
import app.format.EntryFormatter
import app.founder.actions.InitialValue
import app.founder.actions.NavigateAction
import app.founder.state.FounderViewModel
import app.founder.state.FounderViewState
import app.founder.state.LoadItemsEffect
import app.founder.state.ScreenComposables
import app.lambda.ToggleAction
import app.lambda.ValueSetter
import app.payment.PayPlatform
import app.refund.DefaultValue
import app.settings.InputFields
import app.settings.RowContent
import app.settings.SubmitAction
import app.wallet.RecordViewer
import app.wallet.ui.WalletItems
import app.widget.ButtonRowContent
import app.widget.TextLabel
import com.skydoves.landscapist.ImageLoadState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil3.ConstraintsSizeResolver
import h0.A0_2
import h0.F0_2
import h0.u0_2
import h0.w_2
import h1.o_2
import kotlin.coroutines.Continuation
import o3.n_2
import p1.F_2
import p1.u_2
import app.nav.z_2

/**
 * One instance stands for one body; value1 to value6 mean different things per kind, so their real
 * types are fixed only by the constructor used and by the branch of invoke that reads them.
 */
class ComposableContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the body in invoke: 0 is the image body, 1 the founder debug screen, and every other
     * value the refund screen.
     */
    @JvmField
    val kind: Int
    /**
     * For kind 0, value1 and value2 are passed as the two keys of the effect call; for kind 1 the
     * slots hold scope, context, navigation controller, FounderViewModel, view state and launch
     * scope; for the refund screen they hold transaction id, its setter, selected platform,
     * RefundViewModel, platform callback and refund state.
     */
    @JvmField
    val value1: Any?
    @JvmField
    val value2: Any?
    @JvmField
    val value3: Any?
    @JvmField
    val value4: Any?
    @JvmField
    val value5: Any?
    @JvmField
    val value6: Any?

    constructor(
        key1: Any?,
        key2: Any?,
        options: ImageOptions?,
        resolver: ConstraintsSizeResolver?,
        flags: Int,
        content: zb.g?,
        loadState: a0_2<*>?,
    ) {
        // This constructor always yields kind 0, and its arguments go into the slots in the order
        // the image branch reads them.
        kind = 0
        value1 = key1
        value2 = key2
        value3 = options
        value4 = resolver
        value5 = content
        value6 = loadState
    }

    /**
     * Here the caller chooses the kind; value4 is typed BaseViewModel because both the founder and
     * the refund bodies read a view model from that slot.
     */
    constructor(
        value1: Any?,
        value2: Any?,
        value3: Any?,
        viewModel: BaseViewModel?,
        value5: Any?,
        value6: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.value1 = value1
        this.value2 = value2
        this.value3 = value3
        this.value4 = viewModel
        this.value5 = value5
        this.value6 = value6
    }

    // Founder debug screen body: build info, user and manager lookups, test inputs and screen list.
    private fun composeContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // These casts follow the slot order of the second constructor with kind 1; a mismatched
        // slot throws here, before anything is emitted.
        val scope = value1 as B_2
        val context = value2 as Context
        val navController = value3 as z_2
        val viewModel = value4 as FounderViewModel
        val viewState = value5 as Z0_2<FounderViewState>
        val launchScope = value6 as B_2
        val paddingValues = receiver as u0_2
        val composer = composerArg as k
        var changed = changedArg as Int
        val rowAlignment = h1.c_2.A
        // When the caller left the receiver bits (mask 6) unset, the padding is checked with h,
        // giving 4 when h reports a change and 2 otherwise. Example: changed 0 and a new padding
        // give 4, and 4 and 0x13 is 0, which is not 18, so the body runs.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as H_2).h(paddingValues)) 4 else 2
        }
        // Skipping is possible only when changed and 0x13 equals 18 exactly, that is bits 1 and 4
        // set and bit 0 clear; bit 0 is passed to V separately as forced.
        val hasChanges = (changed and 0x13) != 18
        val forced = changed and 1
        val impl = composer as H_2
        val shouldExecute = impl.V(forced, hasChanges)
        if (shouldExecute) {
            val modifier = o_2.a
            val columnModifier = Z.z_2.w(v7.a_2.t(h0.b_2.w(modifier, paddingValues)), Z.z_2.v(composer), true)
            val columnPolicy = w_2.a(h0.k.c, h1.c_2.F, composer, 0)
            val keyComposer = composer as H_2
            val compoundKey = keyComposer.T.hashCode()
            val localMap = impl.m()
            val columnMaterialized = h1.a_2.c(composer, columnModifier)
            val nodeFactory = J1.g.b
            // Node setup follows a fixed order: the S flag chooses between l with the node factory
            // and r0, then measure policy, local map, compound key, key hash and materialized
            // modifier are applied; each row below repeats this sequence.
            impl.h0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.r0()
            }
            val setMeasurePolicy = J1.g.f
            q_2.J(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = J1.g.e
            q_2.J(composer, localMap, setLocalMap)
            val setCompoundKey = J1.g.g
            q_2.J(composer, compoundKey, setCompoundKey)
            val setKeyHash = J1.g.h
            q_2.F(composer, setKeyHash)
            val setModifier = J1.g.d
            q_2.J(composer, columnMaterialized, setModifier)
            // The build information text is built only on the first pass, when the slot holds the
            // empty marker, and stored with o0; later passes reuse the same string instead of
            // rebuilding the map.
            var infoText = impl.S()
            val empty = Q0.j_2.a
            if (infoText === empty) {
                val appInfoEnabled = AppInfo.enabled
                // LinkedHashMap keeps insertion order, so lines appear in the order written; the
                // second FLAVOR put replaces the value while the key keeps its first position.
                val info: MutableMap<String, String> = LinkedHashMap()
                val packageName = context.packageName
                info["packageName"] = packageName
                info["MY_DEBUG"] = DebugConfig.myDebug.toString()
                info["USE_SANDBOX"] = "false"
                info["FLAVOR"] = "prod"
                info["BUILD_TYPE"] = "release"
                info["DEBUG"] = "false"
                info["FLAVOR"] = "prod"
                info["VERSION_CODE"] = "5"
                info["VERSION_NAME"] = "2.0.1"
                info["APPLICATION_ID"] = "com.example.app"
                // Each entry becomes a pair, EntryFormatter(20) turns each pair into one line, and
                // the lines are joined with newlines.
                infoText = info.toList().joinToString("\n", transform = EntryFormatter(20))
                impl.o0(infoText)
            }
            E6.b(infoText as String, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
            Dividers.divider(0.0f, 0L, composer, 0)
            // An empty inputs array leaves the saved state keyed only by its position, and
            // InitialValue(18) supplies its first value; the state's value is the field text and
            // its second accessor is the change callback.
            val idInputs = arrayOf<Any?>()
            var idInit = impl.S()
            if (idInit === empty) {
                idInit = InitialValue(18)
                impl.o0(idInit)
            }
            val idState = d1.j_2.f(idInputs, idInit as Function0<*>, composer, 48) as a0_2<String>
            val userIdText = idState.c()
            // SearchTrailingIcon fills the field's trailing slot and receives the id text of this
            // pass together with the view model.
            z6_2.a(userIdText, idState.a(), null, false, false, null, null, ScreenComposables.searchUserPlaceholder, null,
                    a1.i_2.d(2115153556, SearchTrailingIcon(22, userIdText, viewModel), composer), null, false, null, q0.f0_2(123), null, false, 1,
                    0, null, null, composer, 817889280, 100859904, 0, 8093052)
            // A found user gets a row with the user item and a button; with no user an empty group
            // is opened and closed, so both branches leave the group structure balanced.
            val user = viewState.value.user
            if (user != null) {
                impl.e0(1075439900)
                val rowPolicy = A0_2.a(h0.k.a, rowAlignment, composer, 0)
                val rowKey = keyComposer.T.hashCode()
                val rowLocalMap = impl.m()
                val rowModifier = h1.a_2.c(composer, modifier)
                impl.h0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.r0()
                }
                q_2.J(composer, rowPolicy, setMeasurePolicy)
                q_2.J(composer, rowLocalMap, setLocalMap)
                n_2.f(rowKey, composer, setCompoundKey, composer, setKeyHash)
                q_2.J(composer, rowModifier, setModifier)
                ScreenComposables.UserItem(user, false, composer, 0)
                // The click action is rebuilt only when the view model or the user changes;
                // otherwise the stored ClickAction(5, ...) is reused, which keeps the button's
                // callback the same object between passes.
                val userChanged = impl.j(viewModel) or impl.h(user)
                var userAction = impl.S()
                if (userChanged || userAction === empty) {
                    userAction = ClickAction(5, viewModel, user)
                    impl.o0(userAction)
                }
                r4_2.b(userAction as Function0<Unit>, null, false, null, null, null, null, null, null, ScreenComposables.userButtonText, composer, 805306368, 510)
                // The q(true) closes the row node and the q(false) closes the group opened by
                // e0(1075439900).
                impl.q(true)
                impl.q(false)
            } else {
                impl.e0(1075771445)
                impl.q(false)
            }
            val managers = viewState.value.managers
            // An empty list is treated like null: the else group is opened and nothing is drawn.
            if (managers != null && !managers.isEmpty()) {
                impl.e0(1075865964)
                // Each manager gets its own row, built with the same node sequence as the outer
                // column.
                for (manager in managers) {
                    val rowPolicy = A0_2.a(h0.k.a, rowAlignment, composer, 0)
                    val rowKey = keyComposer.T.hashCode()
                    val rowLocalMap = impl.m()
                    val rowModifier = h1.a_2.c(composer, modifier)
                    val itemNodeFactory = J1.g.b
                    impl.h0()
                    if (impl.S) {
                        impl.l(itemNodeFactory)
                    } else {
                        impl.r0()
                    }
                    q_2.J(composer, rowPolicy, J1.g.f)
                    q_2.J(composer, rowLocalMap, J1.g.e)
                    q_2.J(composer, rowKey, J1.g.g)
                    q_2.F(composer, J1.g.h)
                    q_2.J(composer, rowModifier, J1.g.d)
                    ScreenComposables.ManagerItem(manager, composer, 0)
                    val managerUserId = manager.manager.userId
                    val currentUserId = UserSession.currentUserId()
                    // The action button appears only when a session user exists and its id equals
                    // this manager's user id. Example: session id 42 with manager id 42 shows the
                    // button; manager id 7, or a null session id, leaves an empty group.
                    if (currentUserId == null || managerUserId != currentUserId) {
                        impl.e0(1089440314)
                        impl.q(false)
                    } else {
                        impl.e0(1089087627)
                        val managerChanged = impl.j(viewModel) or impl.h(manager)
                        var managerAction = impl.S()
                        if (managerChanged || managerAction === empty) {
                            managerAction = ClickAction(6, viewModel, manager)
                            impl.o0(managerAction)
                        }
                        r4_2.y(managerAction as Function0<Unit>, null, false, null, null, null, a1.i_2.d(1369418192, x_2(18, manager), composer),
                                composer, 805306368, 510)
                        impl.q(false)
                    }
                    // Closes the manager's row node after its conditional group has been closed.
                    impl.q(true)
                }
                impl.q(false)
            } else {
                impl.e0(1076428149)
                impl.q(false)
            }
            Dividers.divider(0.0f, 0L, composer, 0)
            // The search field keeps its own positional state from InitialValue(16), independent
            // of the user id field above.
            val searchInputs = arrayOf<Any?>()
            var searchInit = impl.S()
            if (searchInit === empty) {
                searchInit = InitialValue(16)
                impl.o0(searchInit)
            }
            val searchState = d1.j_2.f(searchInputs, searchInit as Function0<*>, composer, 48) as a0_2<String>
            val searchText = searchState.c()
            z6_2.a(searchText, searchState.a(), null, false, false, null, null, ScreenComposables.searchPlaceholder, null,
                    a1.i_2.d(-1589198851, TextLabel(searchText, 26), composer), null, false, null, null, null, false, 0, 0, null,
                    null, composer, 817889280, 0, 0, 8387964)
            Dividers.divider(0.0f, 0L, composer, 0)
            CommonUi.verticalSpacer(15, composer, 6)
            // RowContent(27, ...) fills a row and receives the navigation controller and the
            // screen scope.
            h0.b_2.c(null, null, null, null, 0, 0, a1.i_2.d(469981544, RowContent(27, navController, scope), composer), composer, 1572864, 63)
            Dividers.divider(0.0f, 0L, composer, 0)
            val fullWidth = F0_2.d(modifier, 1.0f)
            val colorFlag = u_2.n
            val buttonScope: B_2 = scope
            // The button row fills the width and receives the navigation controller, the launch
            // scope, the view model and the screen scope; buttonScope is the same scope object
            // used again by the submit and save actions.
            h0.b_2.c(Z.z_2.f(fullWidth, u_2.b(u_2.d, 0.5f), F_2.b), h0.k.g(10), h0.k.g(20), null, 0, 0,
                    a1.i_2.d(-2051537455, ButtonRowContent(navController, launchScope, viewModel, buttonScope, 9), composer), composer, 1573302, 56)
            Dividers.divider(0.0f, 0L, composer, 0)
            // Debug items start as null in a remembered holder; LoadItemsEffect gets that holder
            // and is launched with Unit as its only key, which is the same on every pass.
            var itemsHolder = impl.S()
            if (itemsHolder === empty) {
                itemsHolder = q_2.A(null)
                impl.o0(itemsHolder)
            }
            val itemsState = itemsHolder as a0_2<List<DebugItem>?>
            var loadEffect = impl.S()
            if (loadEffect === empty) {
                loadEffect = LoadItemsEffect(itemsState, null)
                impl.o0(loadEffect)
            }
            q_2.f(composer, Unit, loadEffect as Function2<B_2, Continuation<Unit>, Any?>)
            // The clipboard is read once per pass and captured by each item's copy action.
            val clipboard = impl.a(r0_2.e) as j0_2
            val items = itemsState.value
            // While items is null nothing is listed; an empty list opens the non-null group but
            // draws no rows.
            if (items == null) {
                impl.e0(1083082298)
                impl.q(false)
            } else {
                impl.e0(1083082299)
                items.forEachIndexed { index, item ->
                    val expandInputs = arrayOf<Any?>()
                    // Each item gets its own expand flag from InitialValue(17), held by its
                    // position inside the loop.
                    var expandInit = impl.S()
                    if (expandInit === empty) {
                        expandInit = InitialValue(17)
                        impl.o0(expandInit)
                    }
                    val expandedState = d1.j_2.f(expandInputs, expandInit as Function0<*>, composer, 48) as a0_2<Boolean>
                    val expanded = expandedState.c()
                    val setExpanded = expandedState.a()
                    // Example: the item at index 2 prints as "2 " followed by the item's toString.
                    val line = "$index $item"
                    val toggleChanged = impl.h(setExpanded) or impl.i(expanded)
                    var toggle = impl.S()
                    if (toggleChanged || toggle === empty) {
                        toggle = ToggleAction(8, setExpanded, expanded)
                        impl.o0(toggle)
                    }
                    // Tapping the line runs the toggle; the line limit argument is 2 while the
                    // flag is true and Int.MAX_VALUE while it is false.
                    E6.b(line, Z.z_2.m(modifier, false, null, null, toggle as Function0<Unit>, 15), 0L, 0L, null, null, 0L, null, 0L, 0,
                            false, if (expanded) 2 else Int.MAX_VALUE, 0, null, null, composer, 0, 0, 245756)
                    // The copy action captures the clipboard and the item itself, so each button
                    // is bound to its own entry and is rebuilt only when either changes.
                    val copyChanged = impl.j(clipboard) or impl.h(item)
                    var copyAction = impl.S()
                    if (copyChanged || copyAction === empty) {
                        copyAction = ClickAction(8, clipboard, item)
                        impl.o0(copyAction)
                    }
                    r4_2.b(copyAction as Function0<Unit>, null, false, null, null, null, null, null, null, ScreenComposables.copyButtonText, composer, 805306368, 510)
                }
                impl.q(false)
            }
            // Two text states drive the next field: the first is its editable text, the second is
            // set from the submit action and shown as the field's label.
            val firstInputs = arrayOf<Any?>()
            var firstInit = impl.S()
            if (firstInit === empty) {
                firstInit = InitialValue(20)
                impl.o0(firstInit)
            }
            val firstState = d1.j_2.f(firstInputs, firstInit as Function0<*>, composer, 48) as a0_2<String>
            val firstText = firstState.c()
            val setFirstText = firstState.a()
            val secondInputs = arrayOf<Any?>()
            var secondInit = impl.S()
            if (secondInit === empty) {
                secondInit = InitialValue(21)
                impl.o0(secondInit)
            }
            val secondState = d1.j_2.f(secondInputs, secondInit as Function0<*>, composer, 48) as a0_2<String>
            val secondText = secondState.c()
            val setSecondText = secondState.a()
            // Any non-empty second text sets the boolean argument. Example: "" gives false, "x"
            // gives true.
            val hasSecond = secondText.length > 0
            z6_2.a(firstText, setFirstText, null, false, false, null, null, null, null, null,
                    a1.i_2.d(-2002991444, TextLabel(secondText, 28), composer), hasSecond, null, null, null, false, 0, 0, null, null, composer, 0,
                    384, 0, 8376316)
            // The submit action is rebuilt when the first text, either setter or the scope
            // changes, so it always captures the text shown at this pass.
            val submitChanged = impl.h(firstText) or impl.h(setSecondText) or impl.j(buttonScope) or impl.h(setFirstText)
            var submitAction = impl.S()
            if (submitChanged || submitAction === empty) {
                submitAction = SubmitAction(firstText, setSecondText, buttonScope, setFirstText)
                impl.o0(submitAction)
            }
            r4_2.b(submitAction as Function0<Unit>, null, false, null, null, null, null, null, null, ScreenComposables.submitButtonText, composer, 805306368, 510)
            Dividers.divider(0.0f, 0L, composer, 0)
            // Four remembered states feed the credentials block: a text and a flag from
            // InitialValue(10) and (11), and two more texts from (12) and (13).
            val secretInputs = arrayOf<Any?>()
            var secretInit = impl.S()
            if (secretInit === empty) {
                secretInit = InitialValue(10)
                impl.o0(secretInit)
            }
            val secretState = d1.j_2.f(secretInputs, secretInit as Function0<*>, composer, 48) as a0_2<String>
            val secretText = secretState.c()
            val setSecretText = secretState.a()
            val flagInputs = arrayOf<Any?>()
            var flagInit = impl.S()
            if (flagInit === empty) {
                flagInit = InitialValue(11)
                impl.o0(flagInit)
            }
            val flagState = d1.j_2.f(flagInputs, flagInit as Function0<*>, composer, 48) as a0_2<Boolean>
            val secretFlag = flagState.c()
            val setSecretFlag = flagState.a()
            val primaryInputs = arrayOf<Any?>()
            var primaryInit = impl.S()
            if (primaryInit === empty) {
                primaryInit = InitialValue(12)
                impl.o0(primaryInit)
            }
            val primaryState = d1.j_2.f(primaryInputs, primaryInit as Function0<*>, composer, 48) as a0_2<String>
            val primaryText = primaryState.c()
            val setPrimaryText = primaryState.a()
            val secondaryInputs = arrayOf<Any?>()
            var secondaryInit = impl.S()
            if (secondaryInit === empty) {
                secondaryInit = InitialValue(13)
                impl.o0(secondaryInit)
            }
            val secondaryState = d1.j_2.f(secondaryInputs, secondaryInit as Function0<*>, composer, 48) as a0_2<String>
            val secondaryText = secondaryState.c()
            val setSecondaryText = secondaryState.a()
            // The flag setter is handed only to the secret field; the flag's value then reaches
            // the save action below.
            InputFields.secretTextField(0, 17, null, composer, null, secretText, setSecretText, setSecretFlag)
            z6_2.a(primaryText, setPrimaryText, null, false, false, null, ScreenComposables.firstFieldLabel, null, null, null, null, false, null, null, null, false, 0,
                    0, null, null, composer, 1572864, 0, 0, 8388540)
            z6_2.a(secondaryText, setSecondaryText, null, false, false, null, ScreenComposables.secondFieldLabel, null, null, null, null, false, null, null, null, false, 0,
                    0, null, null, composer, 1572864, 0, 0, 8388540)
            // A change in any of the five captured values rebuilds the save action, so a click
            // uses the values as they were at the last pass.
            val saveChanged = impl.j(buttonScope) or impl.h(secretText) or impl.h(secondaryText) or impl.h(primaryText) or impl.i(secretFlag)
            var saveAction = impl.S()
            if (saveChanged || saveAction === empty) {
                val newSaveAction = V4_2(buttonScope, secretText, secondaryText, primaryText, secretFlag)
                impl.o0(newSaveAction)
                saveAction = newSaveAction
            }
            r4_2.b(saveAction as Function0<Unit>, null, false, null, null, null, null, null, null, ScreenComposables.saveButtonText, composer, 805306368, 510)
            Dividers.divider(0.0f, 0L, composer, 0)
            val commandInputs = arrayOf<Any?>()
            var commandInit = impl.S()
            if (commandInit === empty) {
                commandInit = InitialValue(14)
                impl.o0(commandInit)
            }
            val commandState = d1.j_2.f(commandInputs, commandInit as Function0<*>, composer, 48) as a0_2<String>
            // The command field reads the state's value directly and writes through
            // L_2(commandState, 27), rebuilt only when the state object itself changes.
            val commandText = commandState.value
            val commandStateChanged = impl.h(commandState)
            var commandSetter = impl.S()
            if (commandStateChanged || commandSetter === empty) {
                commandSetter = L_2(commandState, 27)
                impl.o0(commandSetter)
            }
            z6_2.a(commandText, commandSetter as Function1<String, Unit>, null, false, false, null, null, ScreenComposables.inputPlaceholder, null, null, null, false, null, null,
                    null, false, 0, 0, null, null, composer, 12582912, 0, 0, 8388476)
            // The run action gets the context and the state holder rather than the text, and is
            // rebuilt when either object changes.
            val runChanged = impl.j(context) or impl.h(commandState)
            var runAction = impl.S()
            if (runChanged || runAction === empty) {
                runAction = ClickAction(3, context, commandState)
                impl.o0(runAction)
            }
            r4_2.y(runAction as Function0<Unit>, null, false, null, null, null, ScreenComposables.runButtonText, composer, 805306368, 510)
            Dividers.divider(0.0f, 0L, composer, 0)
            // NavigateAction(navController, 12) is kept as long as the navigation controller is
            // the same object.
            val navChanged = impl.j(navController)
            var navAction = impl.S()
            if (navChanged || navAction === empty) {
                navAction = NavigateAction(navController, 12)
                impl.o0(navAction)
            }
            r4_2.y(navAction as Function0<Unit>, null, false, null, null, null, ScreenComposables.navigateButtonText, composer, 805306752, 506)
            val listInputs = arrayOf<Any?>()
            var listInit = impl.S()
            if (listInit === empty) {
                listInit = InitialValue(15)
                impl.o0(listInit)
            }
            val listExpanded = d1.j_2.f(listInputs, listInit as Function0<*>, composer, 48) as a0_2<Boolean>
            val listExpandedChanged = impl.h(listExpanded)
            var listToggle = impl.S()
            if (listExpandedChanged || listToggle === empty) {
                listToggle = StateToggle(listExpanded, 16)
                impl.o0(listToggle)
            }
            // Tapping the list runs StateToggle on listExpanded; the line limit argument is 1
            // while that flag is true and Int.MAX_VALUE otherwise.
            E6.b("0 -> MeifengApp()\n1 -> EmptyScreen()\n2 -> SplashScreen()\n3 -> BabyScreen()\n4 -> Maintain()\n5 -> ContentDetailScreen(1, {})\n6 -> ContentDetailScreen(2, {})\n7 -> RewardScreen(1, 1, {})\n8 -> ReportViewTest(1, {})\n9 -> ReportContentScreen(1, 1, {})\n10 -> ReportUserScreen(1, 1, {})\n11 -> ReportAllScreen {  }\n12 -> ContentsReportedScreen({}, {})\n13 -> UsersReportedScreen({}, {})\n14 -> CommentsReportedScreen({}, {})\n15 -> PublishVideoScreen{}\n16 -> PublishArticleScreen{}\n17 -> DraftsScreen{}\n18 -> CreateActivity()\n19 -> ActivityDetailScreen(1)\n20 -> NewLikeFavoriteScreen()\n21 -> NewRewardScreen()\n22 -> NewFollowerScreen()\n23 -> CommentReplyScreen()\n24 -> LoginScreen(autoBack = false)\n25 -> UserAgreementScreen()\n26 -> PrivacyPolicyScreen()\n27 -> CommunityNormScreen()\n28 -> HelpAndFeedbackScreen()\n29 -> OneKeyLoginScreen(8613000000000, 86)\n30 -> RegisterScreen{ }\n31 -> FeedbackScreen{ }\n32 -> FeedbackHistoryScreen(1) { }\n33 -> FeedbackAll{ }\n34 -> UserSpaceScreen(1, {}){}\n35 -> PrivateChatScreen(1, 2)\n36 -> UserFollowsScreen()\n37 -> WatchHistoryScreen({}, {})\n38 -> NicknameComplainScreen{}\n39 -> IntroComplainScreen{}\n40 -> AvatarComplainScreen{}\n41 -> { Text(\"\u521b\u59cb\u4eba\u9875\u9762\") } //FounderScreen{}\n42 -> AdminScreen{}\n43 -> ManagerScreen{}\n44 -> VersionScreen{}\n45 -> CheckScreen{}\n46 -> UserProfileCheckScreen{}\n47 -> LogScreen()\n48 -> SettingScreen{}\n49 -> AccountAndSecureScreen{}\n50 -> PrivacySettingScreen{}\n51 -> GeneralSettingScreen{}\n52 -> MessageSettingScreen()\n53 -> AboutUsScreen{}\n54 -> PasswordSettingScreen{}\n55 -> AccountCancellationScreen{}\n56 -> DarkModeSettingScreen{}\n57 -> ProfileEditScreen{}\n58 -> ProfileEditItemScreen(ProfileEditType.Nickname){}\n59 -> ProfileEditItemScreen(ProfileEditType.Intro){}\n60 -> TestUI()\n61 -> UpsertTest()",
                    Z.z_2.m(modifier, false, null, null, listToggle as Function0<Unit>, 15), 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    if (listExpanded.value) 1 else Int.MAX_VALUE, 0, null, null, composer, 0, 0,
                    245756)
            // The route text lives in a holder created with an empty string; its setter is created
            // only once, since the holder stays the same object within this group.
            var routeHolder = impl.S()
            if (routeHolder === empty) {
                routeHolder = q_2.A("")
                impl.o0(routeHolder)
            }
            val routeState = routeHolder as a0_2<String>
            val routeText = routeState.value
            var routeSetter = impl.S()
            if (routeSetter === empty) {
                routeSetter = L_2(routeState, 28)
                impl.o0(routeSetter)
            }
            z6_2.a(routeText, routeSetter as Function1<String, Unit>, null, false, false, null, null, null, null, null, null, false, null, null,
                    null, false, 0, 0, null, null, composer, 48, 0, 0, 8388604)
            // ClickAction(4, ...) gets the holder, not the text, and is rebuilt only when the
            // navigation controller changes.
            val routeNavChanged = impl.j(navController)
            var routeAction = impl.S()
            if (routeNavChanged || routeAction === empty) {
                routeAction = ClickAction(4, navController, routeState)
                impl.o0(routeAction)
            }
            r4_2.y(routeAction as Function0<Unit>, null, false, null, null, null, ScreenComposables.goButtonText, composer, 805306368, 510)
            Dividers.divider(0.0f, 0L, composer, 0)
            CommonUi.verticalSpacer(200, composer, 6)
            // Closes the outer column; the return here keeps the Y call below for the skipped case
            // only.
            impl.q(true)
            return Unit
        }
        // Skipped pass: nothing is emitted and Unit is returned.
        impl.Y()
        return Unit
    }

    /**
     * Copies every slot to a local first, then dispatches on kind; each branch casts only the
     * slots it uses.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val selector = kind
        val unit = Unit
        val empty = Q0.j_2.a
        val sixth = value6
        val fifth = value5
        val fourth = value4
        val third = value3
        val second = value2
        val first = value1
        when (selector) {
            // Image content inside BoxWithConstraints: keeps the size resolver in sync and draws the load state.
            0 -> {
                val options = third as ImageOptions
                val resolver = fourth as ConstraintsSizeResolver
                val content = fifth as zb.g
                val loadState: Z0_2<*> = sixth as a0_2<*>
                val constraintsScope = receiver as h0.u_2
                val composer = composerArg as k
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as H_2).h(constraintsScope)) 4 else 2
                }
                val hasChanges = (changed and 0x13) != 18
                val forced = changed and 1
                val impl = composer as H_2
                if (impl.V(forced, hasChanges)) {
                    val optionsChanged = impl.h(options)
                    // scopeBits equals 4 when the constraints scope counts as changed, either from
                    // the caller's bits or from the h check above.
                    val scopeBits = changed and 0xe
                    // The effect is rebuilt when the options, the scope or the resolver change;
                    // otherwise the stored ConstraintsEffect is passed again.
                    val effectChanged = optionsChanged or (scopeBits == 4) or impl.h(resolver)
                    var effect = impl.S()
                    if (effectChanged || effect === empty) {
                        effect = ConstraintsEffect(options, constraintsScope, resolver, null)
                        impl.o0(effect)
                    }
                    // first and second act as the effect's keys; the content then gets the scope,
                    // the load state's current value cast to ImageLoadState, and the scope bits.
                    q_2.h(first, second, effect as Function2<B_2, Continuation<Unit>, Any?>, composer)
                    content.e(constraintsScope, loadState.value as ImageLoadState, composer, scopeBits)
                } else {
                    impl.Y()
                }
                return unit
            }
            1 -> return composeContent(receiver, composerArg, changedArg)
            // Refund screen body: transaction lookup, records and refund actions.
            else -> {
                // These casts follow the slot order of the second constructor for the refund
                // screen; the platform slot may be null, the others may not.
                val transactionId = first as String
                val setTransactionId = second as Function1<String, Unit>
                val selectedPlatform = third as PayPlatform?
                val refundViewModel = fourth as RefundViewModel
                val onPlatformSelected = fifth as Function1<PayPlatform, Unit>
                val refundState = sixth as Z0_2<RefundTransactionViewState>
                val paddingValues = receiver as u0_2
                val composer = composerArg as k
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as H_2).h(paddingValues)) 4 else 2
                }
                val hasChanges = (changed and 0x13) != 18
                val forced = changed and 1
                val impl = composer as H_2
                val applier: D0_2 = impl.a
                if (impl.V(forced, hasChanges)) {
                    val modifier = o_2.a
                    val outerModifier = h0.b_2.I(h0.b_2.w(modifier, paddingValues).then(F0_2.c), h0.b_2.g_2)
                    val centerAlignment = h1.c_2.G
                    val verticalArrangement = h0.k.c
                    val outerPolicy = w_2.a(verticalArrangement, centerAlignment, composer, 48)
                    val outerKey = impl.T.hashCode()
                    val outerLocalMap = impl.m()
                    val outerMaterialized = h1.a_2.c(composer, outerModifier)
                    val nodeFactory = J1.g.b
                    impl.h0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.r0()
                    }
                    val setMeasurePolicy = J1.g.f
                    q_2.J(composer, outerPolicy, setMeasurePolicy)
                    val setLocalMap = J1.g.e
                    q_2.J(composer, outerLocalMap, setLocalMap)
                    val setCompoundKey = J1.g.g
                    q_2.J(composer, outerKey, setCompoundKey)
                    val setKeyHash = J1.g.h
                    q_2.F(composer, setKeyHash)
                    val setModifier = J1.g.d
                    q_2.J(composer, outerMaterialized, setModifier)
                    // The inner column sits inside the outer one with width from s6_2.c; both use
                    // the same arrangement and alignment, and the two q(true) calls at the end
                    // close them inner first.
                    val innerModifier = Z.z_2.w(F0_2.s(modifier, s6_2.c), Z.z_2.v(composer), true)
                    val innerPolicy = w_2.a(verticalArrangement, centerAlignment, composer, 48)
                    val innerKey = impl.T.hashCode()
                    val innerLocalMap = impl.m()
                    val innerMaterialized = h1.a_2.c(composer, innerModifier)
                    impl.h0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.r0()
                    }
                    q_2.J(composer, innerPolicy, setMeasurePolicy)
                    q_2.J(composer, innerLocalMap, setLocalMap)
                    n_2.f(innerKey, composer, setCompoundKey, composer, setKeyHash)
                    q_2.J(composer, innerMaterialized, setModifier)
                    // ValueSetter wraps the transaction id setter and is rebuilt only when that
                    // setter changes.
                    val idSetterChanged = impl.h(setTransactionId)
                    var idSetter = impl.S()
                    if (idSetterChanged || idSetter === empty) {
                        idSetter = ValueSetter(23, setTransactionId)
                        impl.o0(idSetter)
                    }
                    z6_2.a(transactionId, idSetter as Function1<String, Unit>, K1.L_2.v(modifier, "TransactionIdSet"), false, false, null, WalletScreens.transactionIdLabel, null,
                            null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 0,
                            8388536)
                    CommonUi.smallSpacer(composer, 0)
                    impl.e0(-1545686607)
                    // Every payment platform except ApplePay is offered, in the enum's declared
                    // order; the loop's group is closed by q(false) after the last entry.
                    for (platform in PayPlatform.entries) {
                        if (platform != PayPlatform.ApplePay) {
                            WalletItems.PlatformOption(platform, selectedPlatform, onPlatformSelected, composer, 0)
                        }
                    }
                    impl.q(false)
                    CommonUi.smallSpacer(composer, 0)
                    val searchModifier = K1.L_2.v(modifier, "RefundSearchButton")
                    // Search is enabled only with a non-empty id and a chosen platform. Example:
                    // id "123" with no platform gives false.
                    val canSearch = transactionId.length > 0 && selectedPlatform != null
                    // A null platform is keyed as -1, so switching between no platform and the
                    // first entry (ordinal 0) still counts as a change.
                    val searchChanged = impl.j(refundViewModel) or impl.h(transactionId) or impl.f(selectedPlatform?.ordinal ?: -1)
                    var searchAction = impl.S()
                    if (searchChanged || searchAction === empty) {
                        searchAction = j0.i_2(refundViewModel, transactionId, selectedPlatform, 7)
                        impl.o0(searchAction)
                    }
                    r4_2.b(searchAction as Function0<Unit>, searchModifier, canSearch, null, null, null, null, null, null, WalletScreens.searchButtonText, composer, 805306416, 504)
                    // Records stay null until a lookup fills the refund state; until then neither
                    // the record list nor the refund section is drawn.
                    val records = refundState.value.records
                    if (records == null) {
                        impl.e0(-670569418)
                        impl.q(false)
                    } else {
                        impl.e0(-670569417)
                        // Each record is shown as a card followed by its toString text as copyable
                        // text, then a small spacer.
                        records.forEachIndexed { _, record ->
                            WalletItems.RecordCard(RecordViewer.Platform, record, composer, 6, 0)
                            CommonUi.copyableText(record.toString(), null, true, true, 0, 0L, null, composer, 3456, 114)
                            CommonUi.smallSpacer(composer, 0)
                        }
                        impl.q(false)
                    }
                    // A second null check on records builds the refund section only after records
                    // were loaded.
                    if (records == null) {
                        impl.e0(-670116601)
                        impl.q(false)
                    } else {
                        impl.e0(-670116600)
                        CommonUi.smallSpacer(composer, 0)
                        // The refund reason starts from DefaultValue(26) and keeps its state by
                        // position, so it survives changes to the records list.
                        val reasonInputs = arrayOf<Any?>()
                        var reasonInit = impl.S()
                        if (reasonInit === empty) {
                            reasonInit = DefaultValue(26)
                            impl.o0(reasonInit)
                        }
                        val reasonState = d1.j_2.f(reasonInputs, reasonInit as Function0<*>, composer, 48) as a0_2<String>
                        val reason = reasonState.c()
                        val setReason = reasonState.a()
                        // The original payment record has type 0.
                        val originalChanged = impl.h(records)
                        var originalHolder = impl.S()
                        if (originalChanged || originalHolder === empty) {
                            // This throws NoSuchElementException if no record has type 0. It runs
                            // when the records list changes, and the result is then cached.
                            originalHolder = records.first { it.type == 0.toByte() }
                            impl.o0(originalHolder)
                        }
                        val original = originalHolder as TransactionRecord
                        // Refund records have types 30 to 32.
                        val refundsChanged = impl.h(records)
                        var refundsHolder = impl.S()
                        if (refundsChanged || refundsHolder === empty) {
                            // The records-derived values are remembered with records as a key.
                            // A new records list recomputes them while this group stays in
                            // composition.
                            refundsHolder = records.filter { it.type in 30..32 }
                            impl.o0(refundsHolder)
                        }
                        val refunds = refundsHolder as List<TransactionRecord>
                        // Amounts are integers that are divided by 1000.0f for display.
                        val totalAmount = original.amount
                        val refundedChanged = impl.h(records)
                        var refundedHolder = impl.S()
                        if (refundedChanged || refundedHolder === empty) {
                            refundedHolder = refunds.sumOf { it.refundAmount }
                            impl.o0(refundedHolder)
                        }
                        // refunded is the sum of refundAmount over records of types 30 to 32; it
                        // is shown only when below zero, and remaining adds it to the original
                        // amount. Example: amount 10000 with refunds -3000 and -2000 gives
                        // refunded -5000 and remaining 5000, displayed as 10.0, -5.0 and 5.0.
                        val refunded = (refundedHolder as Number).toInt()
                        val remaining = totalAmount + refunded
                        E6.b("\u603b\u91d1\u989d\uff1a" + totalAmount / 1000.0f + "\u5143", null, 0L, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                        if (refunded < 0) {
                            impl.e0(-476144186)
                            E6.b("\u5df2\u9000\u6b3e\uff1a" + refunded / 1000.0f + "\u5143", null, 0L, 0L, null,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                            impl.q(false)
                        } else {
                            impl.e0(-476071150)
                            impl.q(false)
                        }
                        E6.b("\u5269\u4f59\u91d1\u989d\uff1a" + remaining / 1000.0f + "\u5143", null, 0L, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                        // At most three refunds are allowed: with 0 to 2 refund records the
                        // section continues and nextCount is the number of the next refund, e.g.
                        // two records give 3; with three or more a fixed message replaces it.
                        if (refunds.size < 3) {
                            impl.e0(-475898697)
                            // A remaining amount of zero or less shows a fixed message in place of
                            // the button and reason field.
                            if (remaining > 0) {
                                impl.e0(-475863915)
                                val nextCount = refunds.size + 1
                                val fullModifier = K1.L_2.v(modifier, "RefundFullButton")
                                // The action is rebuilt if any of the six values it captures
                                // changes, so the button carries the current reason, remaining
                                // amount and refund number.
                                val fullChanged = impl.j(refundViewModel) or impl.f(remaining) or impl.h(reason) or impl.h(transactionId) or
                                        impl.f(selectedPlatform?.ordinal ?: -1) or impl.f(nextCount)
                                var fullAction = impl.S()
                                if (fullChanged || fullAction === empty) {
                                    fullAction = HandleRefundAction(remaining, nextCount, selectedPlatform, original, reason, transactionId, refundViewModel)
                                    impl.o0(fullAction)
                                }
                                r4_2.b(fullAction as Function0<Unit>, fullModifier, false, null, null, null, null, null, null, WalletScreens.fullRefundButtonText, composer,
                                        805306416, 508)
                                CommonUi.smallSpacer(composer, 0)
                                // The reason field's trailing icon captures the same seven values
                                // as the button's action, built fresh on each pass.
                                z6_2.a(reason, setReason, null, false, false, null, null, null, null,
                                        a1.i_2.d(-2097755498, RefundTrailingIcon(remaining, nextCount, selectedPlatform, original, reason, transactionId, refundViewModel), composer), null,
                                        false, null, null, null, false, 0, 0, null, null, composer, 805306368, 0, 0,
                                        8388092)
                                impl.q(false)
                            } else {
                                impl.e0(-473643912)
                                E6.b("\u4f59\u989d\u5df2\u5168\u90e8\u9000\u6b3e", null, u_2.f, 0L, null, null, 0L,
                                        null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
                                impl.q(false)
                            }
                            impl.q(false)
                        } else {
                            impl.e0(-473527042)
                            E6.b("\u5df2\u8fbe\u5230\u6700\u5927\u9000\u6b3e\u6b21\u6570", null, u_2.f, 0L, null,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
                            impl.q(false)
                        }
                        impl.q(false)
                    }
                    // A non-null result string is shown under a fixed label after a large spacer;
                    // null opens and closes an empty group.
                    val result = refundState.value.result
                    if (result == null) {
                        impl.e0(-666822200)
                        impl.q(false)
                    } else {
                        impl.e0(-666822199)
                        CommonUi.largeSpacer(composer, 0)
                        E6.b("\u9000\u6b3e\u7ed3\u679c\uff1a", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                0, null, null, composer, 6, 0, 262142)
                        E6.b(result, null, u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0,
                                262138)
                        impl.q(false)
                    }
                    // The spacer sits at the end of the inner column, and the two q(true) calls
                    // close the inner and then the outer column.
                    CommonUi.verticalSpacer(200, composer, 6)
                    impl.q(true)
                    impl.q(true)
                } else {
                    impl.Y()
                }
                return unit
            }
        }
    }
}
