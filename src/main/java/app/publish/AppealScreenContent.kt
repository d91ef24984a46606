/*
 * Implements a three-argument function whose branch is fixed by the integer kind given at
 * construction. Kind 0 passes an item list to a lazy column, or falls back to one of two other
 * calls. Kind 1 builds a submit button, and kinds 2, 3 and every other value lay out nested column
 * nodes with a reason field, a submit button and an optional history list. The three constructors
 * fill the same generic subject, source, handler and target slots. invoke casts those slots back
 * by kind, so the constructor and kind must agree or a cast throws.
 */
package app.publish

import M0.E6
import M0.r4_2
import M0.s6_2
import app.appeal.AppealComposables
import app.appeal.CommentAppealState
import app.appeal.CommentAppealViewModel
import app.appeal.PostAppealState
import app.appeal.PostAppealViewModel
import app.appeal.UserAppealState
import app.appeal.UserAppealViewModel
import app.buttons.TopBarButtons
import app.common.ClickLambda
import app.common.ContentLambda
import app.history.AppealRecord
import app.input.AppealInputs
import app.lists.LazyLists
import app.post.PostOptions
import app.records.RecordItems
import app.resources.AppealStrings
import app.resources.CommonStrings
import app.submit.SubmitLambda
import app.viewmodel.BaseViewModel
import app.widgets.Spacers
import app.widgets.StateViews

// Shared composable body for several screens; `kind` selects which one runs.
class AppealScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0, 1, 2 and 3 each have their own branch, and any other value
     * falls into the last branch, which casts target to UserAppealViewModel. The third constructor
     * always sets 0.
     */
    val kind: Int
    /**
     * Generic slots whose type depends on kind; subject holds the item list for kind 0, the image
     * collection for kind 1, the view model for kind 2 and the reason text for kind 3 and above,
     * and the other three slots vary the same way.
     */
    val subject: Any?
    val source: Any?
    val handler: Any?
    val target: Any?
    val enabled: Boolean
    /**
     * Read through value only inside invoke, never at construction, and cast per branch: to
     * Boolean in kinds 0 and 1, and to PostAppealState, CommentAppealState or UserAppealState in
     * the appeal branches, so a value of another type throws ClassCastException there.
     */
    val state: Q0.Z0_2

    /**
     * General constructor taking the slots in stored order with any kind; it is the only one whose
     * order fits kinds 1 and 2, since kind 2 expects the view model in subject and kind 1 expects
     * a PublishViewModel in source.
     */
    constructor(
        subject: Any?,
        source: Any?,
        handler: Any?,
        target: Any?,
        enabled: Boolean,
        state: Q0.Z0_2,
        kind: Int
    ) {
        // Every constructor assigns all seven fields, though each assigns them in a different
        // order.
        this.kind = kind
        this.subject = subject
        this.source = source
        this.handler = handler
        this.target = target
        this.enabled = enabled
        this.state = state
    }

    /**
     * p1 is cast to padding in every branch except kind 1, which never reads it; p2 is the
     * composer and p3 the Int of change flags. Each branch ends with return Unit, so the Any?
     * result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // A null list and an empty list take the same path below, since both fail the
                // check before the lazy column is built.
                val items = subject as List<*>?
                val selection = source as f1.u_2
                val onItemClick = handler as Function1<*, *>
                val navController = target as r4.z_2
                val paddingValues = p1 as h0.u0_2
                val composer = p2 as Q0.k
                var changed = p3 as Int
                // Only when bits 1 and 2 of changed are both clear is the padding bit derived:
                // h(paddingValues) true sets 4, false sets 2; for example changed = 0 with h false
                // becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Q0.H_2).h(paddingValues)) 4 else 2)
                }
                // Masks bits 0, 1 and 4: changed = 0x12 gives 0x12 and 0x13 = 18, so shouldRun is
                // false, while changed = 0x14 gives 0x10 and shouldRun is true. Bit 0 is passed on
                // separately as skipFlag.
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                // When V returns false, control goes straight to the else branch, which only calls
                // Y; none of the lambdas or calls below run.
                if (composerImpl.V(skipFlag, shouldRun)) {
                    // Three outcomes: a non-empty list goes to the lazy column, otherwise a true
                    // state value goes to M0.A_2.x, and otherwise emptyState is called. Each path
                    // is bracketed by its own e0 and q(false) pair with a distinct integer.
                    if (items != null && !items.isEmpty()) {
                        composerImpl.e0(160424958)
                        // The padding from p1 is applied first, then 16f and 5f, and then F0_2.c
                        // is chained, so the padding sits innermost in the chain.
                        val listModifier = h0.b_2.y(h0.b_2.w(h1.o_2.a, paddingValues), 16f, 5f).then(h0.F0_2.c)
                        val spacing = 10f
                        // All four sides get the same 10f, so this is equivalent to one uniform
                        // value.
                        val contentPadding = h0.w0_2(spacing, spacing, spacing, spacing)
                        // Uses the non-short-circuit or, so every check is called on each pass
                        // even after one returns true. The five checks cover exactly the five
                        // values the list lambda captures.
                        val itemsChanged = composerImpl.j(items) or composerImpl.h(selection)
                        val isEnabled = enabled
                        val invalid = itemsChanged or composerImpl.i(isEnabled) or composerImpl.h(onItemClick) or
                            composerImpl.j(navController)
                        var remembered = composerImpl.S()
                        // The stored value is replaced when any captured input changed or when it
                        // is the same object as Q0.j_2.a. In both cases the new lambda is both
                        // stored with o0 and used at once.
                        if (invalid || remembered === Q0.j_2.a) {
                            val listContent = B0.s_2(items, selection, isEnabled, onItemClick, navController)
                            composerImpl.o0(listContent)
                            remembered = listContent
                        }
                        // The remembered value is cast to Function1 here, so whatever is stored in
                        // that slot must be the lambda built above; 384 and 506 are the fixed Int
                        // flags for this call.
                        LazyLists.lazyColumn(
                            listModifier, null, contentPadding, false, null, null, null, false, null,
                            remembered as Function1<*, *>, composer, 384, 506
                        )
                        composerImpl.q(false)
                    } else if (state.value as Boolean) {
                        // Only reached with a null or empty list; the cast throws if state.value
                        // is not a Boolean.
                        M0.A_2.x(composerImpl, 170417498, composer, 0, false)
                    } else {
                        composerImpl.e0(170478692)
                        // Takes its text from CommonStrings.emptyListText and a content lambda
                        // built from ContentLambda with navController and tag 4, wrapped through
                        // a1.i_2.d with its own integer.
                        StateViews.emptyState(
                            null,
                            androidx.datastore.preferences.protobuf.i0_2.x(
                                CommonStrings.emptyListText.value as Oc.G_2, composer
                            ),
                            null, a1.i_2.d(1295066165, ContentLambda(navController, 4), composer), composer, 3072, 5
                        )
                        composerImpl.q(false)
                    }
                } else {
                    // Skip path shared in shape by all five branches: nothing is composed and the
                    // method still returns Unit.
                    composerImpl.Y()
                }
                return Unit
            }
            1 -> {
                // The images value must support isEmpty, which the enabled expression below uses.
                val images = subject as f1.o_2
                val viewModel = source as PublishViewModel
                val options = handler as PostOptions
                val text = target as String
                // p1 is not read in this branch, and there is no padding-bit step before the
                // masks.
                val composer = p2 as Q0.k
                val changed = p3 as Int
                // Masks bits 0 and 4 only: changed = 16 gives 16 and shouldRun is false, and
                // changed = 0 gives 0 and shouldRun is true.
                val shouldRun = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(skipFlag, shouldRun)) {
                    // The four checks match the four captures of SubmitLambda. enabled and state
                    // are left out because they only feed the enabled argument computed on each
                    // pass.
                    val invalid = composerImpl.h(images) or composerImpl.j(viewModel) or composerImpl.h(options) or
                        composerImpl.h(text)
                    var remembered = composerImpl.S()
                    if (invalid || remembered === Q0.j_2.a) {
                        // Tag 2 is passed to SubmitLambda along with the images, view model,
                        // options and text it captures.
                        remembered = SubmitLambda(images, viewModel, options, text, 2)
                        composerImpl.o0(remembered)
                    }
                    // Because && binds tighter than ||, this is false when enabled is false, or
                    // when the text is blank and images are empty, or when state.value is true.
                    // For example, enabled true with text "  " and one image gives true.
                    TopBarButtons.submitButton(
                        remembered as Function0<*>, null,
                        if (!enabled || text.isBlank() && images.isEmpty() || state.value as Boolean) false else true,
                        null, null, null, null, null, composer, 0, 1018
                    )
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            2 -> {
                // Slot order here differs from kinds 3 and above: the view model is in subject and
                // the reason in source. So this branch fits the general constructor, and the
                // reason-first constructor makes the subject cast throw.
                val viewModel = subject as PostAppealViewModel
                val reason = source as String
                val onReasonChange = handler as Function1<*, *>
                val onReasonCommit = target as Function1<*, *>
                val paddingValues = p1 as h0.u0_2
                val composer = p2 as Q0.k
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Q0.H_2).h(paddingValues)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                val applier = composerImpl.a
                if (composerImpl.V(skipFlag, shouldRun)) {
                    val companion = h1.o_2.a
                    // Wraps padding, g_2 and F0_2.c, then passes the result with Z.z_2.v(composer)
                    // and true to Z.z_2.w. The inner node's modifier below does not include the
                    // padding.
                    val columnModifier = Z.z_2.w(
                        h0.b_2.I(h0.b_2.w(companion, paddingValues), h0.b_2.g_2).then(h0.F0_2.c),
                        Z.z_2.v(composer), true
                    )
                    // The same value is used for the outer column policy and, further down, for
                    // the submit button's alignment modifier.
                    val centerHorizontally = h1.c_2.G
                    val verticalArrangement = h0.k.c
                    // Outer policy gets flag 48 while the inner policy below gets 0 and uses
                    // h1.c_2.F instead of the same alignment.
                    val columnPolicy = h0.w_2.a(verticalArrangement, centerHorizontally, composer, 48)
                    // The hash, local map and materialized modifier are read before h0, and the
                    // setters below apply them in policy, locals, hash, F, modifier order.
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = h1.a_2.c(composer, columnModifier)
                    val nodeFactory = J1.g.b
                    // Outer layout node
                    composerImpl.h0()
                    // The same S check and l or r0 choice repeats for the inner node, with the
                    // same nodeFactory.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = J1.g.f
                    // Each J call pairs one value with its setter taken from J1.g. The inner node
                    // repeats the sequence but folds the hash setter and F into one o3.n_2.f call.
                    Q0.q_2.J(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = J1.g.e
                    Q0.q_2.J(composer, localMap, setLocals)
                    val setHash = J1.g.g
                    Q0.q_2.J(composer, keyHash, setHash)
                    val applyHash = J1.g.h
                    Q0.q_2.F(composer, applyHash)
                    val setModifier = J1.g.d
                    Q0.q_2.J(composer, materialized, setModifier)
                    // The inner node's modifier is built from companion and s6_2.c alone, with no
                    // padding or scroll wrapping.
                    val innerModifier = h0.F0_2.s(companion, s6_2.c)
                    val innerPolicy = h0.w_2.a(verticalArrangement, h1.c_2.F, composer, 0)
                    val innerHash = composerImpl.T.hashCode()
                    val innerLocals = composerImpl.m()
                    val innerMaterialized = h1.a_2.c(composer, innerModifier)
                    // Inner layout node
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    Q0.q_2.J(composer, innerPolicy, setMeasurePolicy)
                    Q0.q_2.J(composer, innerLocals, setLocals)
                    o3.n_2.f(innerHash, composer, setHash, composer, applyHash)
                    Q0.q_2.J(composer, innerMaterialized, setModifier)
                    // Fixed heading literal with flags 6, 0 and 262142; the same call shape recurs
                    // for the history heading below.
                    E6.b(
                        "\u7533\u8bc9\u7406\u7531\uff1a", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142
                    )
                    // The two callbacks are passed in change-then-commit order alongside the
                    // current reason, with flags 0 and 8.
                    AppealInputs.reasonField(reason, onReasonChange, onReasonCommit, null, composer, 0, 8)
                    Spacers.largeGap(composer, 0)
                    // records is read from the state on each pass and may be null, which the
                    // history block checks. The same value is captured by the click lambda.
                    val records = (state.value as PostAppealState).records
                    // enabled is not checked because ClickLambda does not capture it; enabled goes
                    // straight to the button call instead.
                    val invalid = composerImpl.j(viewModel) or composerImpl.j(records) or composerImpl.h(reason)
                    var remembered = composerImpl.S()
                    if (invalid || remembered === Q0.j_2.a) {
                        // Tag 12 is used here; the comment and user branches use 13 and 14 with
                        // the same three captures.
                        remembered = ClickLambda(viewModel, records, reason, 12)
                        composerImpl.o0(remembered)
                    }
                    val onSubmit = remembered as Function0<*>
                    val alignModifier = h0.U_2(centerHorizontally)
                    val buttonContent = AppealComposables.postSubmitContent
                    // The button gets the remembered click lambda, the alignment modifier, the
                    // enabled field and postSubmitContent, with flags 805306368 and 504.
                    r4_2.b(
                        onSubmit, alignModifier, enabled, null, null, null, null, null, null, buttonContent,
                        composer, 805306368, 504
                    )
                    Spacers.mediumGap(composer, 0)
                    // toList is applied to records through a safe call, so history is null exactly
                    // when records is null; otherwise the loop walks that list.
                    val history = records?.toList()
                    // The null and non-null paths use adjacent integers, -1634115056 and
                    // -1634115055, for their e0 calls, and each closes with q(false).
                    if (history == null) {
                        composerImpl.e0(-1634115056)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-1634115055)
                        // Only index 0 adds a gap, a heading and an r4_2.k call before its item;
                        // later entries get an empty e0 and q(false) pair. Three entries give one
                        // heading, three items and four r4_2.k calls.
                        history.forEachIndexed { index, entry ->
                            if (index == 0) {
                                composerImpl.e0(379512361)
                                Spacers.mediumGap(composer, 0)
                                E6.b(
                                    "\u5386\u53f2\u8bb0\u5f55\uff1a", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 6, 0, 262142
                                )
                                r4_2.k(null, 0.0f, 0L, composer, 0, 7)
                                composerImpl.q(false)
                            } else {
                                composerImpl.e0(379660355)
                                composerImpl.q(false)
                            }
                            // Each entry's first is cast to AppealRecord, so an entry whose first
                            // holds another type throws here.
                            RecordItems.postRecordItem(entry.first as AppealRecord, composer, 6)
                            r4_2.k(null, 0.0f, 0L, composer, 0, 7)
                        }
                        composerImpl.q(false)
                    }
                    // This trailing 100f gap sits inside the inner node, before both nodes are
                    // closed.
                    Spacers.verticalGap(100f, composer, 6)
                    // These two q(true) calls match the two h0 calls above, inner first, then
                    // outer; removing or reordering either unbalances them.
                    composerImpl.q(true)
                    composerImpl.q(true)
                    // Called after both nodes are closed, with the view model and
                    // AppealStrings.resultText. Only this branch makes this call; kinds 3 and
                    // above end without it.
                    StateViews.resultDialog(
                        viewModel,
                        androidx.datastore.preferences.protobuf.i0_2.x(
                            AppealStrings.resultText.value as Oc.G_2, composer
                        ),
                        composer, 0
                    )
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            3 -> {
                // Reason is in subject, the change callback in handler, the commit callback in
                // source and the view model in target, which matches the reason-first constructor.
                // The cast throws unless that view model is a CommentAppealViewModel.
                val reason = subject as String
                val onReasonChange = handler as Function1<*, *>
                val onReasonCommit = source as Function1<*, *>
                val viewModel = target as CommentAppealViewModel
                val paddingValues = p1 as h0.u0_2
                val composer = p2 as Q0.k
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Q0.H_2).h(paddingValues)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                val applier = composerImpl.a
                if (composerImpl.V(skipFlag, shouldRun)) {
                    val companion = h1.o_2.a
                    val columnModifier = Z.z_2.w(
                        h0.b_2.I(h0.b_2.w(companion, paddingValues), h0.b_2.g_2).then(h0.F0_2.c),
                        Z.z_2.v(composer), true
                    )
                    val centerHorizontally = h1.c_2.G
                    val verticalArrangement = h0.k.c
                    val columnPolicy = h0.w_2.a(verticalArrangement, centerHorizontally, composer, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = h1.a_2.c(composer, columnModifier)
                    val nodeFactory = J1.g.b
                    // Outer layout node
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = J1.g.f
                    Q0.q_2.J(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = J1.g.e
                    Q0.q_2.J(composer, localMap, setLocals)
                    val setHash = J1.g.g
                    Q0.q_2.J(composer, keyHash, setHash)
                    val applyHash = J1.g.h
                    Q0.q_2.F(composer, applyHash)
                    val setModifier = J1.g.d
                    Q0.q_2.J(composer, materialized, setModifier)
                    val innerModifier = h0.F0_2.s(companion, s6_2.c)
                    val innerPolicy = h0.w_2.a(verticalArrangement, h1.c_2.F, composer, 0)
                    val innerHash = composerImpl.T.hashCode()
                    val innerLocals = composerImpl.m()
                    val innerMaterialized = h1.a_2.c(composer, innerModifier)
                    // Inner layout node
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    Q0.q_2.J(composer, innerPolicy, setMeasurePolicy)
                    Q0.q_2.J(composer, innerLocals, setLocals)
                    o3.n_2.f(innerHash, composer, setHash, composer, applyHash)
                    Q0.q_2.J(composer, innerMaterialized, setModifier)
                    E6.b(
                        "\u7533\u8bc9\u7406\u7531\uff1a", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142
                    )
                    AppealInputs.reasonField(reason, onReasonChange, onReasonCommit, null, composer, 0, 8)
                    // Uses smallGap where the post and user branches use largeGap; otherwise the
                    // sequence up to the button matches kind 2.
                    Spacers.smallGap(composer, 0)
                    val records = (state.value as CommentAppealState).records
                    val invalid = composerImpl.j(viewModel) or composerImpl.j(records) or composerImpl.h(reason)
                    var remembered = composerImpl.S()
                    if (invalid || remembered === Q0.j_2.a) {
                        // Tag 13 selects the comment variant inside ClickLambda with the same
                        // viewModel, records and reason captures.
                        remembered = ClickLambda(viewModel, records, reason, 13)
                        composerImpl.o0(remembered)
                    }
                    val onSubmit = remembered as Function0<*>
                    val alignModifier = h0.U_2(centerHorizontally)
                    val buttonContent = AppealComposables.commentSubmitContent
                    r4_2.b(
                        onSubmit, alignModifier, enabled, null, null, null, null, null, null, buttonContent,
                        composer, 805306368, 504
                    )
                    Spacers.mediumGap(composer, 0)
                    val history = records?.toList()
                    if (history == null) {
                        composerImpl.e0(951614988)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(951614989)
                        history.forEachIndexed { index, entry ->
                            if (index == 0) {
                                composerImpl.e0(-401963851)
                                Spacers.mediumGap(composer, 0)
                                E6.b(
                                    "\u5386\u53f2\u8bb0\u5f55\uff1a", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 6, 0, 262142
                                )
                                r4_2.k(null, 0.0f, 0L, composer, 0, 7)
                                composerImpl.q(false)
                            } else {
                                composerImpl.e0(-401815857)
                                composerImpl.q(false)
                            }
                            // Same index-0 heading rule as kind 2, but each item goes through
                            // commentRecordItem.
                            RecordItems.commentRecordItem(entry.first as AppealRecord, composer, 6)
                            r4_2.k(null, 0.0f, 0L, composer, 0, 7)
                        }
                        composerImpl.q(false)
                    }
                    Spacers.verticalGap(100f, composer, 6)
                    composerImpl.q(true)
                    // Both nodes close here, and this branch makes no result-dialog call.
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 to 3 lands here, including negative values, with the same
                // slot order as kind 3. The cast below throws unless target holds a
                // UserAppealViewModel.
                val reason = subject as String
                val onReasonChange = handler as Function1<*, *>
                val onReasonCommit = source as Function1<*, *>
                val viewModel = target as UserAppealViewModel
                val paddingValues = p1 as h0.u0_2
                val composer = p2 as Q0.k
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Q0.H_2).h(paddingValues)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                val applier = composerImpl.a
                if (composerImpl.V(skipFlag, shouldRun)) {
                    val companion = h1.o_2.a
                    val columnModifier = Z.z_2.w(
                        h0.b_2.I(h0.b_2.w(companion, paddingValues), h0.b_2.g_2).then(h0.F0_2.c),
                        Z.z_2.v(composer), true
                    )
                    val centerHorizontally = h1.c_2.G
                    val verticalArrangement = h0.k.c
                    val columnPolicy = h0.w_2.a(verticalArrangement, centerHorizontally, composer, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = h1.a_2.c(composer, columnModifier)
                    val nodeFactory = J1.g.b
                    // Outer layout node
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = J1.g.f
                    Q0.q_2.J(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = J1.g.e
                    Q0.q_2.J(composer, localMap, setLocals)
                    val setHash = J1.g.g
                    Q0.q_2.J(composer, keyHash, setHash)
                    val applyHash = J1.g.h
                    Q0.q_2.F(composer, applyHash)
                    val setModifier = J1.g.d
                    Q0.q_2.J(composer, materialized, setModifier)
                    val innerModifier = h0.F0_2.s(companion, s6_2.c)
                    val innerPolicy = h0.w_2.a(verticalArrangement, h1.c_2.F, composer, 0)
                    val innerHash = composerImpl.T.hashCode()
                    val innerLocals = composerImpl.m()
                    val innerMaterialized = h1.a_2.c(composer, innerModifier)
                    // Inner layout node
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    Q0.q_2.J(composer, innerPolicy, setMeasurePolicy)
                    Q0.q_2.J(composer, innerLocals, setLocals)
                    o3.n_2.f(innerHash, composer, setHash, composer, applyHash)
                    Q0.q_2.J(composer, innerMaterialized, setModifier)
                    E6.b(
                        "\u7533\u8bc9\u7406\u7531\uff1a", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142
                    )
                    AppealInputs.reasonField(reason, onReasonChange, onReasonCommit, null, composer, 0, 8)
                    Spacers.largeGap(composer, 0)
                    val records = (state.value as UserAppealState).records
                    val invalid = composerImpl.j(viewModel) or composerImpl.j(records) or composerImpl.h(reason)
                    var remembered = composerImpl.S()
                    if (invalid || remembered === Q0.j_2.a) {
                        // Tag 14 with the same three captures as the other appeal branches.
                        remembered = ClickLambda(viewModel, records, reason, 14)
                        composerImpl.o0(remembered)
                    }
                    val onSubmit = remembered as Function0<*>
                    val alignModifier = h0.U_2(centerHorizontally)
                    val buttonContent = AppealComposables.userSubmitContent
                    r4_2.b(
                        onSubmit, alignModifier, enabled, null, null, null, null, null, null, buttonContent,
                        composer, 805306368, 504
                    )
                    Spacers.mediumGap(composer, 0)
                    val history = records?.toList()
                    if (history == null) {
                        composerImpl.e0(1168318092)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(1168318093)
                        history.forEachIndexed { index, entry ->
                            if (index == 0) {
                                composerImpl.e0(1255944024)
                                // Uses h0.b_2.g with a 10f value built from companion directly,
                                // where kinds 2 and 3 call Spacers.mediumGap.
                                h0.b_2.g(composer, h0.F0_2.f(companion, 10f))
                                E6.b(
                                    "\u5386\u53f2\u8bb0\u5f55\uff1a", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 6, 0, 262142
                                )
                                r4_2.k(null, 0.0f, 0L, composer, 0, 7)
                                composerImpl.q(false)
                            } else {
                                composerImpl.e0(1256108355)
                                composerImpl.q(false)
                            }
                            RecordItems.userRecordItem(entry.first as AppealRecord, composer, 6)
                            r4_2.k(null, 0.0f, 0L, composer, 0, 7)
                        }
                        composerImpl.q(false)
                    }
                    // The trailing 100f gap is built directly here, where kinds 2 and 3 call
                    // Spacers.verticalGap.
                    h0.b_2.g(composer, h0.F0_2.f(companion, 100f))
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
        }
    }

    /**
     * Maps reason to subject, onReasonChange to handler, onReasonCommit to source and viewModel to
     * target, the order kinds 3 and above cast. With kind 2, the subject cast to
     * PostAppealViewModel fails because subject holds a String.
     */
    constructor(
        reason: String,
        onReasonChange: Function1<*, *>,
        onReasonCommit: Function1<*, *>,
        viewModel: BaseViewModel,
        enabled: Boolean,
        state: Q0.a0_2,
        kind: Int
    ) {
        this.kind = kind
        this.subject = reason
        this.handler = onReasonChange
        this.source = onReasonCommit
        this.target = viewModel
        this.enabled = enabled
        this.state = state
    }

    /**
     * Always sets kind 0. Parameters come in items, selection, enabled, onItemClick, navController
     * order, which differs from the stored slot order, so callers must not swap the two middle
     * arguments by position.
     */
    constructor(
        items: List<*>?,
        selection: f1.u_2,
        enabled: Boolean,
        onItemClick: Function1<*, *>,
        navController: r4.z_2,
        state: Q0.a0_2
    ) {
        this.kind = 0
        this.subject = items
        this.source = selection
        this.enabled = enabled
        this.handler = onItemClick
        this.target = navController
        this.state = state
    }
}
