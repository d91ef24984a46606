/*
 * Holds seven two-argument bodies. def picks a branch, and that branch casts the six arg fields in
 * its own order, so each secondary constructor reorders its parameters to match. Branches 0 and 1
 * forward to VerificationCodeInput and ZoomablePhoto, and 3 forwards to CoilImageKt.i. The rest
 * compose inline: a submit button with a cached click action, a top bar, a pager screen with
 * toolbar and update-dialog check, and a selectable text container. Each inline branch composes
 * only when V accepts the changed bits and otherwise calls Y.
 */
package app.ui3

import M0.W6_2
import M0.f4_2
import M0.r4_2
import app.build.BuildInfo
import app.buttons.ButtonContents
import app.config.RemoteConfigStore
import app.defaults.InitialValueFactory
import app.entity.AppVersion
import app.entity.RemoteConfig
import app.home.tabs.PagerLambdaFactory
import app.home.tabs.PagerPageContent
import app.navigation.NavigationContents
import app.screens.SubmitClickAction
import app.screens.TopBarTitleLambda
import app.selection.SelectionController
import app.selection.SelectionLambda
import app.selection.SelectionLayouts
import app.selectionui.SelectionModifierElement
import app.selectionui.SelectionStyle
import app.storage.AppPreferences
import app.storage.PendingVerification
import app.textcontent.SelectionContentLambda
import app.textselect.SelectableTextState
import app.toolbar.ToolbarActionsLambda
import app.toolbar.ToolbarIconLambda
import app.topbar.TopBarSpec
import app.ui.magnifier.MagnifierSupport
import app.update.UpdateAction
import app.update.UpdateDialogs
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil3.CoilImageKt
import com.skydoves.landscapist.coil3.CoilImageState

/**
 * Composable lambda bodies; [def] selects which one runs.
 */
class ScreenLambda2(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val def: Int,
) : zb.e_2 {

    /**
     * Places parameters as def 4 reads them: onAction goes to arg2, which pushes textStyle, items
     * and header to arg3 through arg5.
     */
    constructor(
        scrollBehavior: f4_2,
        titleState: Q0.Z0_2,
        textStyle: U1.Y_2,
        items: List<*>,
        header: TopBarSpec,
        onAction: zb.c_2,
    ) : this(scrollBehavior, titleState, onAction, textStyle, items, header, 4)

    /**
     * For def 2, focusManager, text and onSubmit fill arg0 through arg2, and scope, inputState and
     * statusState fill arg3 through arg5.
     */
    constructor(
        scope: Mb.B_2,
        inputState: Q0.a0_2,
        statusState: Q0.a0_2,
        focusManager: f1.o_2,
        text: String,
        onSubmit: zb.c_2,
    ) : this(focusManager, text, onSubmit, scope, inputState, statusState, 2)

    /**
     * For def 1, onDismiss goes to arg1, onChange to arg2 and content to arg3; marker is not
     * stored anywhere.
     */
    constructor(
        zoomState: ZoomState,
        onChange: zb.c_2,
        onDismiss: zb.a_2,
        header: zb.e_2,
        modifier: h1.r_2,
        content: a1.d_2,
        marker: Int,
    ) : this(zoomState, onDismiss, onChange, content, modifier, header, 1)

    /**
     * Builds the def 6 instance that the else branch handles, moving controller to arg0 and
     * modifier to arg4.
     */
    constructor(
        modifier: h1.r_2,
        controller: SelectionController,
        textState: SelectableTextState,
        layoutState: q0.f0_2,
        interactionSource: f0.l_2,
        style: SelectionStyle,
    ) : this(controller, textState, layoutState, interactionSource, modifier, style, 6)

    /**
     * marker is not stored; the parameters keep their order, and def is 0.
     */
    constructor(
        request: PendingVerification,
        code: String,
        onCodeChange: zb.c_2,
        onSubmit: zb.c_2,
        modifier: h1.r_2,
        footer: zb.e_2,
        marker: Int,
    ) : this(request, code, onCodeChange, onSubmit, modifier, footer, 0)

    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (def) {
            0 -> {
                val request = arg0 as PendingVerification
                val code = arg1 as String
                val onCodeChange = arg2 as zb.c_2
                val onSubmit = arg3 as zb.c_2
                val modifier = arg4 as h1.r_2
                val footer = arg5 as zb.e_2
                // o2 is never read in this branch or in def 1; the last argument comes from
                // Q0.q_2.M instead.
                val composer = o1 as Q0.k
                VerificationCodeInput(request, code, onCodeChange, onSubmit, modifier, footer, composer, Q0.q_2.M(196609))
                return kb.z_2.a
            }
            1 -> {
                val zoomState = arg0 as ZoomState
                val onChange = arg2 as zb.c_2
                // arg1 and arg2 are read in swapped order relative to the call below, matching the
                // placement done by the zoom constructor.
                val onDismiss = arg1 as zb.a_2
                val header = arg5 as zb.e_2
                val modifier = arg4 as h1.r_2
                val content = arg3 as a1.d_2
                val composer = o1 as Q0.k
                ZoomablePhoto(zoomState, onChange, onDismiss, header, modifier, content, composer, Q0.q_2.M(221185))
                return kb.z_2.a
            }
            2 -> {
                val onSubmit = arg2 as zb.c_2
                val focusManager = arg0 as f1.o_2
                val scope = arg3 as Mb.B_2
                val text = arg1 as String
                val inputState = arg4 as Q0.a0_2
                val statusState = arg5 as Q0.a0_2
                val composer = o1 as Q0.k
                val changed = o2 as Int
                val composerImpl = composer as Q0.H_2
                // Worked bits: changed 2 gives (2 and 3) = 2, so the second V argument is false,
                // while changed 0, 1 or 3 gives true. When V returns false, only Y runs and the
                // button is not composed.
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // The SubmitClickAction is rebuilt when onSubmit, focusManager, scope, text or
                    // inputState report a change, or when S() returns Q0.j_2.a. statusState is
                    // captured but not checked here. o0 stores the new action for the next pass.
                    val invalid = composerImpl.h(onSubmit) or composerImpl.h(focusManager) or
                        composerImpl.j(scope) or composerImpl.h(text) or composerImpl.h(inputState)
                    var action = composerImpl.S()
                    if (invalid || action == Q0.j_2.a) {
                        action = SubmitClickAction(scope, statusState, inputState, focusManager, text, onSubmit)
                        composerImpl.o0(action)
                    }
                    r4_2.y(action as zb.a_2, null, false, null, null, null, ButtonContents.buttonLabel, composer, 805306368, 510)
                } else {
                    composerImpl.Y()
                }
                return kb.z_2.a
            }
            // Passes o1 and o2 straight through as composer and changed, and returns whatever
            // CoilImageKt.i returns; every other branch returns kb.z_2.a.
            3 -> return CoilImageKt.i(
                arg0 as Y9.a_2,
                arg1 as zb.h_2,
                arg2 as h0.u_2,
                arg3 as CoilImageState,
                arg4 as u1.d_2,
                arg5 as ImageOptions,
                o1 as Q0.k,
                o2 as Int,
            )
            4 -> {
                val scrollBehavior = arg0 as f4_2
                val titleState = arg1 as Q0.Z0_2
                val textStyle = arg3 as U1.Y_2
                val items = arg4 as List<*>
                val header = arg5 as TopBarSpec
                val onAction = arg2 as zb.c_2
                val composer = o1 as Q0.k
                val changed = o2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // titleState, textStyle, items and header feed only the title lambda. onAction
                    // reaches the top bar only through d0.h0_2 as its actions, and
                    // NavigationContents.navigationIcon fills the icon slot.
                    val title = a1.i_2.d(-1878131000, TopBarTitleLambda(titleState, textStyle, items, header, 8), composer)
                    val actions = a1.i_2.d(-1588096205, d0.h0_2(1, onAction), composer)
                    M0.x_2.d(title, null, NavigationContents.navigationIcon, actions, 0.0f, null, null, scrollBehavior, composer, 3462, 114)
                } else {
                    composerImpl.Y()
                }
                return kb.z_2.a
            }
            5 -> {
                val pagerState = arg0 as m0.E_2
                val tabs = arg1 as List<*>
                val scope = arg2 as Mb.B_2
                val navigationState = arg3 as Q0.a0_2
                val drawerState = arg4 as M0.k1_2
                val actionsState = arg5 as Q0.a0_2
                val composer = o1 as Q0.k
                val changed = o2 as Int
                val composerImpl = composer as Q0.H_2
                // Uses the same bit rule as def 2: with changed 2, only Y runs.
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // The S flag picks l(factory) or r0(), and then measurePolicy, localMap,
                    // keyHash and materialized are handed to Q0.q_2.J in a fixed order keyed by
                    // J1.g fields. The sequence started by h0() is closed with q(true) after the
                    // pager, so the update check is composed after that call.
                    val fillModifier = h0.F0_2.c
                    val measurePolicy = h0.w_2.a(h0.k.c, h1.c_2.F, composer, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = h1.a_2.c(composer, fillModifier)
                    val factory = J1.g.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, localMap, J1.g.e)
                    Q0.q_2.J(composer, keyHash, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, materialized, J1.g.d)
                    // behaviorState comes from the same W6_2.d result that is passed to the top
                    // bar, so PagerLambdaFactory and M0.x_2.d share one scroll behaviour.
                    val scrollBehavior = W6_2.d(composer)
                    val behaviorState = scrollBehavior.c
                    M0.x_2.d(
                        a1.i_2.d(601132939, PagerPageContent(pagerState, tabs, scope, 2), composer),
                        null,
                        a1.i_2.d(730997517, ToolbarIconLambda(navigationState, scope, drawerState, 21), composer),
                        a1.i_2.d(1447349878, ToolbarActionsLambda(actionsState, 10), composer),
                        48.0f,
                        null,
                        null,
                        scrollBehavior,
                        composer,
                        28038,
                        98,
                    )
                    // tabs reaches both the top-bar title, through PagerPageContent, and the
                    // pages, through PagerLambdaFactory, so both index the same list.
                    w5.b_2.a(
                        pagerState, null, null, null, 0, 0.0f, null, null, false, false, null, null, null, null,
                        a1.i_2.d(-1275701913, PagerLambdaFactory(0, tabs, behaviorState), composer),
                        composer, 0, 24576, 16382,
                    )
                    composerImpl.q(true)
                    // Offers the update dialog when a newer version exists and was not skipped.
                    val currentVersion: AppVersion = BuildInfo.currentVersion
                    val config = RemoteConfigStore.config.getValue() as RemoteConfig?
                    val latestVersion = C4.I.s(config?.latestVersion)
                    // When C4.I.s gives null, control takes the else path below, which only pairs
                    // e0 with q(false).
                    if (latestVersion != null) {
                        // On every path, each e0 call here is matched by a q(false), and each
                        // branch uses its own fixed key; any added branch keeps the same pairing.
                        composerImpl.e0(186864703)
                        // While the value read from skippedState is "", the check ends here and no
                        // dialog is composed.
                        val skippedState = Q0.q_2.l(AppPreferences.skippedVersion.getValue() as Pb.h_2, "", null, composer, 48, 2)
                        if ((skippedState.getValue() as String?) == "") {
                            composerImpl.q(false)
                        } else {
                            val skippedVersion = C4.I.s(skippedState.getValue() as String?)
                            // The dialog path needs currentVersion.compareWith(latestVersion)
                            // below zero, and either no parsed skipped version or
                            // latestVersion.compareWith(skippedVersion) above zero. So if
                            // compareWith gives 0 for equal versions, a skipped value equal to
                            // latest suppresses the dialog.
                            if (currentVersion.compareWith(latestVersion) < 0 &&
                                (skippedVersion == null || latestVersion.compareWith(skippedVersion) > 0)
                            ) {
                                composerImpl.e0(187076619)
                                // keys is an empty array, and InitialValueFactory(24) is created
                                // once and then reused through S() and o0, so dialogState gets the
                                // same initializer on every pass.
                                val keys = arrayOfNulls<Any>(0)
                                var initializer = composerImpl.S()
                                if (initializer == Q0.j_2.a) {
                                    initializer = InitialValueFactory(24)
                                    composerImpl.o0(initializer)
                                }
                                val dialogState = d1.j_2.f(keys, initializer as zb.a_2, composer, 48) as Q0.a0_2
                                // The value from c() decides whether UpdateDialog is composed, and
                                // a() is handed to the dialog as its first argument together with
                                // UpdateAction.Skip.
                                val visible = dialogState.c() as Boolean
                                val setVisible = dialogState.a()
                                if (visible) {
                                    composerImpl.e0(187202076)
                                    UpdateDialogs.UpdateDialog(setVisible, UpdateAction.Skip, composer, 48, 0)
                                    composerImpl.q(false)
                                } else {
                                    composerImpl.e0(187376978)
                                    composerImpl.q(false)
                                }
                                composerImpl.q(false)
                            } else {
                                composerImpl.e0(187390866)
                                composerImpl.q(false)
                            }
                            composerImpl.q(false)
                        }
                    } else {
                        composerImpl.e0(188389810)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.Y()
                }
                return kb.z_2.a
            }
            else -> {
                // Runs for def 6 and for any def not matched above.
                val modifier = arg4 as h1.r_2
                val controller = arg0 as SelectionController
                val textState = arg1 as SelectableTextState
                val layoutState = arg2 as q0.f0_2
                val interactionSource = arg3 as f0.l_2
                val style = arg5 as SelectionStyle
                val composer = o1 as Q0.k
                val changed = o2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 3) != 2)) {
                    // focusRequester is attached to the empty modifier, and
                    // SelectionLambda(controller, 0) is the handler given to the A0.R0_2 element
                    // under D1.N_2.b.
                    val focusRequester = controller.focusRequester
                    val empty = h1.o_2.a
                    val focused = n1.d_2.j(empty, focusRequester)
                    val onPointer = SelectionLambda(controller, 0)
                    // The full modifier chain, ending with SelectionModifierElement, is wrapped by
                    // Z.z_2.q with interactionSource. SelectionContentLambda supplies the content
                    // placed inside SelectionLayouts.Container.
                    SelectionLayouts.Container(
                        Z.z_2.q(
                            modifier.then(
                                B1.c_2.d(D1.N_2.b(focused, 8675309, A0.R0_2(3, onPointer)), D1.J_2(2, controller))
                                    .then(
                                        if (controller.currentSelection() != null && controller.isFocused() &&
                                            MagnifierSupport.isApi28OrLater()
                                        ) {
                                            // The magnifier modifier is added only when a
                                            // selection exists, the controller is focused and
                                            // MagnifierSupport.isApi28OrLater() returns true;
                                            // otherwise empty leaves the chain unchanged.
                                            h1.a_2.a(empty, A0.x_2(7, controller))
                                        } else {
                                            empty
                                        }
                                    )
                            ).then(SelectionModifierElement(textState, controller, layoutState)),
                            interactionSource,
                            1,
                        ),
                        a1.i_2.d(979746155, SelectionContentLambda(controller, textState, style, 5), composer),
                        composer,
                        48,
                    )
                } else {
                    composerImpl.Y()
                }
                return kb.z_2.a
            }
        }
    }
}
