/*
 * Builds report screens and list rows from one Function3 whose kind field picks the branch that
 * invoke runs. Kind 0 lays out a scrolling column with a two-column reason grid, a button bound to
 * pickAction, a three-column image grid, a description field and a submit button. Kind 1 shows a
 * one-column reason grid, adds a two-column detail grid once selectedCode is set, then a
 * description field and a submit button. Any other kind draws one entry row looked up by targetId.
 * Grid contents and actions are rebuilt only when a change check on their inputs is true or
 * impl.S() returns Q0.j_2.a; otherwise the stored object is reused.
 */
package app.activity

import M0.E6
import M0.r4_2
import Q0.Z0_2
import Q0.a0_2
import android.content.Context
import app.actions.ClickAction
import app.actions.GridItemsLambda
import app.callbacks.GridLambda
import app.callbacks.RestoreLambda
import app.data.EntryListState
import app.entity.ReportReasonEntity
import app.items.EntryComposables
import app.items.EntryHolder
import app.model.Entry
import app.spacers.Spacers
import app.widgets.ContentLambda
import app.widgets.InitLambda
import app.widgets.SaverLambda
import h0.F0_2
import h0.U_2
import h0.u0_2

class ReportReasonContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: the first constructor always sets 2, the second stores
     * whatever it is given, and invoke treats 0 and 1 specially and every other value as the
     * entry-row case. extra, payload, owner and state change meaning with kind. For 0 they are the
     * selection state, Context, ReportViewModel and reasons state. For 1 they are the current
     * detail code, detail handler, ReportViewModel and reasons state. Otherwise they are the
     * EntryListState, Entry, highlighted id and row content.
     */
    @JvmField val kind: Int
    /**
     * Passed to EntryRow in the row case and into SubmitAction in both report cases.
     */
    @JvmField val userId: Long
    /**
     * Null means no reason is chosen yet: in both report cases the submit button is then disabled,
     * and kind 1 skips the detail grid.
     */
    @JvmField val selectedCode: Int?
    @JvmField val extra: Any?
    @JvmField val targetId: Long
    @JvmField val payload: Any?
    @JvmField val onClick: Function1<Any?, Any?>?
    @JvmField val owner: Any?
    @JvmField val state: Any?

    constructor(
        userId: Long,
        selectedCode: Int?,
        extra: EntryListState?,
        targetId: Long,
        payload: Entry?,
        onClick: Function1<Any?, Any?>?,
        owner: Long?,
        state: Function3<Any?, Any?, Any?, Any?>?,
    ) {
        // Fixes this constructor to the entry-row branch, where owner is read as the highlighted
        // id and compared with targetId.
        kind = 2
        this.userId = userId
        this.selectedCode = selectedCode
        this.extra = extra
        this.targetId = targetId
        this.payload = payload
        this.onClick = onClick
        this.owner = owner
        this.state = state
    }

    constructor(
        selectedCode: Int?,
        onClick: Function1<Any?, Any?>?,
        extra: Any?,
        payload: Any?,
        owner: ReportViewModel?,
        userId: Long,
        targetId: Long,
        state: a0_2?,
        kind: Int,
    ) {
        // invoke reads 0 and 1 as the two report screens; any other value sends it to the
        // entry-row branch, which casts extra to EntryListState.
        this.kind = kind
        this.selectedCode = selectedCode
        this.onClick = onClick
        this.extra = extra
        this.payload = payload
        this.owner = owner
        this.userId = userId
        this.targetId = targetId
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // extra is the selection state handed to the reason grid; payload and owner are
                // the Context and view model given to pickAction and the submit action.
                val selectionState = extra as a0_2?
                val context = payload as Context?
                val viewModel = owner as ReportViewModel?
                val reasonsState = state as Z0_2
                val padding = p1 as u0_2
                val composer = p2 as Q0.k
                var changed = p3 as Int
                // When bits 2 and 4 of changed are both clear, the padding is checked directly: 4
                // is OR-ed in if impl.h(padding) returns true, else 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Q0.H_2).h(padding)) 4 else 2)
                }
                // Example: changed 16 with impl.h(padding) false becomes 18, and 18 and 0x13 is
                // 18, so shouldRender is false; changed 0 becomes 2, so shouldRender is true. The
                // body runs only when impl.V returns true for these values; otherwise impl.Y is
                // called.
                val shouldRender = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val impl = composer as Q0.H_2
                if (impl.V(skipFlag, shouldRender)) {
                    val scrollState = Z.z_2.v(composer)
                    val base = h1.o_2.a
                    // The modifier is built from the inside out: base gets the incoming padding,
                    // then the 25 setting and h0.b_2.g_2, and the result goes with scrollState to
                    // Z.z_2.w.
                    val columnModifier = Z.z_2.w(
                        h0.b_2.I(h0.b_2.z(h0.b_2.w(base, padding), 25f, 0.0f, 2), h0.b_2.g_2),
                        scrollState,
                        true,
                    )
                    val measurePolicy = h0.w_2.a(h0.k.c, h1.c_2.F, composer, 0)
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = h1.a_2.c(composer, columnModifier)
                    val nodeFactory = J1.g.b
                    // The same setup appears in all three branches: impl.h0, then
                    // impl.l(nodeFactory) when the impl.S property is true or impl.r0 otherwise,
                    // then the five Q0.q_2 calls. The property impl.S is distinct from the
                    // impl.S() call used later for stored values.
                    impl.h0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, localMap, J1.g.e)
                    Q0.q_2.J(composer, compositeKeyHash, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, materialized, J1.g.d)
                    // Heading above the reason grid; kind 1 draws the same text with the same
                    // arguments.
                    E6.b(
                        "\u8bf7\u9009\u62e9\u5177\u4f53\u4e3e\u62a5\u7406\u7531:", null, 0L, 0L, null, Y1.l_2.x,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078,
                    )
                    // A null or empty list skips only the reason grid; the images, description
                    // field and submit button below are still drawn.
                    val reasons = reasonsState.value as List<*>?
                    val code = selectedCode
                    val empty = Q0.j_2.a
                    if (reasons != null && !reasons.isEmpty()) {
                        // Each branch opens with impl.e0 and its own number and ends with
                        // impl.q(false), so keep those calls paired when adding to either branch.
                        impl.e0(942641654)
                        val cells = k0.a_2(2)
                        val gridModifier = o0.c_2.c(F0_2.h(F0_2.d(base, 1.0f), 0.0f, 500f, 1))
                        val contentPadding = h0.b_2.f(0.0f, 0.0f, 10f, 7)
                        val verticalArrangement = h0.k.h
                        val horizontalArrangement = h0.k.e
                        // The grid content depends on reasons, the selected code, onClick and the
                        // selection state. A change in any of them, or impl.S() returning empty,
                        // builds a new GridItemsLambda and passes it to impl.o0; otherwise the
                        // object from impl.S() is reused.
                        val reasonsChanged = impl.j(reasons) or impl.h(code)
                        val select = onClick
                        val inputsChanged = reasonsChanged or impl.h(select) or impl.h(selectionState)
                        var gridContent = impl.S()
                        if (inputsChanged || gridContent === empty) {
                            val items = GridItemsLambda(reasons, code, select, selectionState, 5)
                            impl.o0(items)
                            gridContent = items
                        }
                        Bb.a_2.a(
                            cells, gridModifier, null, contentPadding, verticalArrangement, horizontalArrangement,
                            null, false, null, gridContent as Function1<Any?, Any?>, composer, 1772592, 916,
                        )
                        impl.q(false)
                    } else {
                        impl.e0(946842185)
                        impl.q(false)
                    }
                    // Everything from here on is drawn whether or not reasons were present.
                    Spacers.SectionGap(composer, 0)
                    E6.b(
                        "\u8865\u5145\u56fe\u7247:", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 262142,
                    )
                    // The image list has no inputs, so its save, restore and init lambdas are
                    // created only when impl.S() returns empty; d1.j_2.b joins SaverLambda and
                    // RestoreLambda into the saver.
                    val noInputs = arrayOf<Any?>()
                    var saveFn = impl.S()
                    if (saveFn === empty) {
                        saveFn = SaverLambda(26)
                        impl.o0(saveFn)
                    }
                    var restoreFn = impl.S()
                    if (restoreFn === empty) {
                        restoreFn = RestoreLambda(22)
                        impl.o0(restoreFn)
                    }
                    val saver = d1.j_2.b(
                        saveFn as Function2<Any?, Any?, Any?>,
                        restoreFn as Function1<Any?, Any?>,
                    )
                    var initFn = impl.S()
                    if (initFn === empty) {
                        initFn = StateFactory(0)
                        impl.o0(initFn)
                    }
                    // The result serves as the image list: its size sets the image grid height,
                    // and it is passed to pickAction, the image grid and SubmitAction.
                    val images = d1.j_2.d(noInputs, saver, initFn as Function0<Any?>, composer, 384) as f1.o_2
                    // pickAction is rebuilt whenever the context, image list or view model
                    // changes, so it captures the current ones.
                    val pickChanged = impl.j(context) or impl.h(images) or impl.j(viewModel)
                    var pickAction = impl.S()
                    if (pickChanged || pickAction === empty) {
                        pickAction = ClickAction(context, images, viewModel, 11)
                        impl.o0(pickAction)
                    }
                    r4_2.i(
                        pickAction as Function0<Any?>, null, false, null, null, null, null,
                        a1.i_2.d(1435200359, ContentLambda(9), composer), composer, 805306368, 510,
                    )
                    // Three images per row, 105 per row of height
                    val imageCells = k0.a_2(3)
                    // (size + 2) / 3 rounds up in integer math: 4 images give 6 / 3 = 2 rows and a
                    // height of 210, 3 images give 1 row and 105, and no images give 0.
                    val imageGridModifier = F0_2.f(F0_2.d(base, 1.0f), ((images.size + 2) / 3).toFloat() * 105)
                    val bottomSpacing = 20f
                    val imagePadding = h0.b_2.f(0.0f, 0.0f, bottomSpacing, 7)
                    val imageArrangement = h0.k.h
                    // Only the image list is checked, so the GridLambda is replaced when the
                    // images change.
                    val imagesChanged = impl.h(images)
                    var imageGrid = impl.S()
                    if (imagesChanged || imageGrid === empty) {
                        imageGrid = GridLambda(images, 3)
                        impl.o0(imageGrid)
                    }
                    Bb.a_2.a(
                        imageCells, imageGridModifier, null, imagePadding, imageArrangement, imageArrangement,
                        null, false, null, imageGrid as Function1<Any?, Any?>, composer, 1772544, 916,
                    )
                    h0.b_2.g(composer, F0_2.f(base, 10f))
                    val textInputs = arrayOf<Any?>()
                    var textInit = impl.S()
                    if (textInit === empty) {
                        textInit = InitLambda(27)
                        impl.o0(textInit)
                    }
                    // These are two separate holders: this one holds the description text, and the
                    // boolean below becomes isValid, which gates the submit button.
                    val textState = d1.j_2.f(textInputs, textInit as Function0<Any?>, composer, 48) as a0_2
                    val description = textState.c() as String
                    val setDescription = textState.a()
                    val validInputs = arrayOf<Any?>()
                    var validInit = impl.S()
                    if (validInit === empty) {
                        validInit = InitLambda(28)
                        impl.o0(validInit)
                    }
                    val validState = d1.j_2.f(validInputs, validInit as Function0<Any?>, composer, 48) as a0_2
                    val isValid = validState.c() as Boolean
                    // The third argument, validState.a(), is obtained the same way as
                    // setDescription from textState.
                    ReportParts.DescriptionField(description, setDescription, validState.a(), null, composer, 0, 8)
                    h0.b_2.g(composer, F0_2.f(base, bottomSpacing))
                    // SubmitAction captures the images, view model, user, target, selected code
                    // and description. Each of these is checked here, so the action is rebuilt
                    // with current values.
                    val ownerChanged = impl.h(images) or impl.j(viewModel)
                    val user = userId
                    val userChanged = ownerChanged or impl.g(user)
                    val target = targetId
                    val submitChanged = userChanged or impl.g(target) or impl.h(code) or impl.h(description)
                    var submit = impl.S()
                    if (submitChanged || submit === empty) {
                        submit = SubmitAction(images, viewModel, user, target, code, description)
                        impl.o0(submit)
                    }
                    val halfWidth = F0_2.d(base, 0.5f)
                    val alignment = h1.c_2.G
                    val buttonModifier = halfWidth.then(U_2(alignment))
                    // Submitting needs a chosen reason and a valid description
                    val enabled = code != null && isValid
                    r4_2.b(
                        submit as Function0<Any?>, buttonModifier, enabled, null, null, null, null, null, null,
                        ReportParts.imageSubmitContent, composer, 805306368, 504,
                    )
                    // A fixed 256 gap ends the column; kind 1 ends the same way.
                    h0.b_2.g(composer, F0_2.f(base, 256f))
                    // Called with true once the column body is done; when impl.V returned false,
                    // the else branch calls impl.Y instead.
                    impl.q(true)
                } else {
                    impl.Y()
                }
                return Unit
            }
            1 -> {
                // extra is the currently chosen detail code and payload is the handler for
                // choosing one. Both go to the detail grid, and currentCode also goes into
                // SubmitAction.
                val currentCode = extra as Int?
                val onDetailSelect = payload as Function1<Any?, Any?>?
                val viewModel = owner as ReportViewModel?
                val reasonsState = state as Z0_2
                val padding = p1 as u0_2
                val composer = p2 as Q0.k
                var changed = p3 as Int
                // The change handling here is the same as in kind 0, including the worked values
                // for 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Q0.H_2).h(padding)) 4 else 2)
                }
                val shouldRender = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val impl = composer as Q0.H_2
                if (impl.V(skipFlag, shouldRender)) {
                    val scrollState = Z.z_2.v(composer)
                    val base = h1.o_2.a
                    val columnModifier = Z.z_2.w(
                        h0.b_2.I(h0.b_2.z(h0.b_2.w(base, padding), 25f, 0.0f, 2), h0.b_2.g_2),
                        scrollState,
                        true,
                    )
                    val measurePolicy = h0.w_2.a(h0.k.c, h1.c_2.F, composer, 0)
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = h1.a_2.c(composer, columnModifier)
                    val nodeFactory = J1.g.b
                    impl.h0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, localMap, J1.g.e)
                    Q0.q_2.J(composer, compositeKeyHash, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, materialized, J1.g.d)
                    E6.b(
                        "\u8bf7\u9009\u62e9\u5177\u4f53\u4e3e\u62a5\u7406\u7531:", null, 0L, 0L, null, Y1.l_2.x,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078,
                    )
                    // When reasons is null or empty, this branch draws only the heading, with no
                    // grids, description field or submit button, unlike kind 0.
                    val reasons = reasonsState.value as List<*>?
                    if (reasons != null && !reasons.isEmpty()) {
                        impl.e0(857710741)
                        val cells = k0.a_2(1)
                        val fullWidth = F0_2.d(base, 1.0f)
                        // Top-level reasons have a zero low byte
                        val topLevelCount = reasons.count { ((it as ReportReasonEntity).code and 0xff) == 0 }
                        val rowHeight = 30f
                        val gridModifier = F0_2.f(fullWidth, topLevelCount * rowHeight)
                        val gap = 10f
                        val contentPadding = h0.b_2.f(0.0f, 0.0f, gap, 7)
                        val verticalArrangement = h0.k.h
                        val horizontalArrangement = h0.k.e
                        val reasonsChanged = impl.j(reasons)
                        val code = selectedCode
                        val codeChanged = reasonsChanged or impl.h(code)
                        val select = onClick
                        val inputsChanged = codeChanged or impl.h(select)
                        var gridContent = impl.S()
                        val empty = Q0.j_2.a
                        if (inputsChanged || gridContent === empty) {
                            // A kind of 1 sends ReasonGridContent to its header-and-item branch.
                            gridContent = ReasonGridContent(reasons, code, select, 1)
                            impl.o0(gridContent)
                        }
                        Bb.a_2.a(
                            cells, gridModifier, null, contentPadding, verticalArrangement, horizontalArrangement,
                            null, false, null, gridContent as Function1<Any?, Any?>, composer, 1772544, 916,
                        )
                        // The detail heading and grid are drawn only after a top-level reason is
                        // chosen.
                        if (code != null) {
                            impl.e0(859087978)
                            h0.b_2.g(composer, F0_2.f(base, gap))
                            E6.b(
                                "\u5177\u4f53\u8fdd\u89c4\u539f\u56e0\uff1a", null, 0L, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142,
                            )
                            val detailCells = k0.a_2(2)
                            val detailWidth = F0_2.d(base, 1.0f)
                            // Detail reasons lie in the 255 codes after the selected one
                            var detailCount = reasons.count {
                                val entityCode = (it as ReportReasonEntity).code
                                code + 1 <= entityCode && entityCode < code + 256
                            }
                            // Adding one before the integer halving rounds the row count up for
                            // two columns: 3 details give 4 / 2 = 2 rows and a height of 60, and 4
                            // details give 5 / 2 = 2 rows. Example range: code 256 matches 257
                            // through 511.
                            detailCount++
                            val detailModifier = F0_2.f(detailWidth, detailCount / 2 * rowHeight)
                            val detailPadding = h0.b_2.f(0.0f, 0.0f, gap, 7)
                            val detailVertical = h0.k.h
                            val detailHorizontal = h0.k.e
                            // The detail grid depends on the reasons, the selected code, the
                            // current detail code and the detail handler. If none changed and a
                            // value is stored, the earlier GridItemsLambda is reused.
                            val detailChanged = impl.j(reasons) or impl.h(code) or impl.h(currentCode) or
                                impl.h(onDetailSelect)
                            var detailContent = impl.S()
                            if (detailChanged || detailContent === empty) {
                                val items = GridItemsLambda(reasons, code, currentCode, onDetailSelect, 6)
                                impl.o0(items)
                                detailContent = items
                            }
                            Bb.a_2.a(
                                detailCells, detailModifier, null, detailPadding, detailVertical, detailHorizontal,
                                null, false, null, detailContent as Function1<Any?, Any?>, composer, 1772544, 916,
                            )
                            impl.q(false)
                        } else {
                            impl.e0(860468935)
                            impl.q(false)
                        }
                        val textInputs = arrayOf<Any?>()
                        var textInit = impl.S()
                        if (textInit === empty) {
                            // StateFactory 6 and 7 supply the initial text and validity here,
                            // where kind 0 uses InitLambda 27 and 28.
                            textInit = StateFactory(6)
                            impl.o0(textInit)
                        }
                        val textState = d1.j_2.f(textInputs, textInit as Function0<Any?>, composer, 48) as a0_2
                        val description = textState.c() as String
                        val setDescription = textState.a()
                        val validInputs = arrayOf<Any?>()
                        var validInit = impl.S()
                        if (validInit === empty) {
                            validInit = StateFactory(7)
                            impl.o0(validInit)
                        }
                        val validState = d1.j_2.f(validInputs, validInit as Function0<Any?>, composer, 48) as a0_2
                        val isValid = validState.c() as Boolean
                        // Unlike kind 0, this call passes a hint string and 3072, 0 instead of
                        // null and 0, 8.
                        ReportParts.DescriptionField(
                            description, setDescription, validState.a(),
                            "\u8865\u5145\u6587\u5b57\u8bf4\u660e\uff08\u53ef\u9009\uff09", composer, 3072, 0,
                        )
                        h0.b_2.g(composer, F0_2.f(base, 20f))
                        val ownerChanged = impl.j(viewModel)
                        val user = userId
                        val userChanged = ownerChanged or impl.g(user)
                        val target = targetId
                        // Unlike kind 0, this action takes no image list but does take
                        // currentCode, so currentCode is checked and images are not.
                        val submitChanged = userChanged or impl.g(target) or impl.h(currentCode) or impl.h(code) or
                            impl.h(description)
                        var submit = impl.S()
                        if (submitChanged || submit === empty) {
                            submit = SubmitAction(viewModel, user, target, currentCode, code, description)
                            impl.o0(submit)
                        }
                        val halfWidth = F0_2.d(base, 0.5f)
                        val alignment = h1.c_2.G
                        val buttonModifier = halfWidth.then(U_2(alignment))
                        // Submitting needs a chosen reason and a valid description
                        val enabled = code != null && isValid
                        // currentCode plays no part here: a chosen top-level code and a valid
                        // description are enough to enable the button.
                        r4_2.b(
                            submit as Function0<Any?>, buttonModifier, enabled, null, null, null, null, null, null,
                            ReportParts.reasonSubmitContent, composer, 805306368, 504,
                        )
                        h0.b_2.g(composer, F0_2.f(base, 256f))
                        // This closes the non-empty branch opened with 857710741; the final
                        // impl.q(true) comes after both branches.
                        impl.q(false)
                    } else {
                        impl.e0(861879559)
                        impl.q(false)
                    }
                    impl.q(true)
                } else {
                    impl.Y()
                }
                return Unit
            }
            else -> {
                // extra must be an EntryListState here; owner, when not null, is the id of the
                // highlighted row.
                val listState = extra as EntryListState
                val entry = payload as Entry?
                val highlightedId = owner as Long?
                val rowContent = state as Function3<Any?, Any?, Any?, Any?>?
                val itemScope = p1 as j0.c_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                // Uses the mask 0x11 against 16 instead of 0x13 against 18, since p1 is not
                // checked first. Changed 16 gives shouldRender false; 0 or 17 gives true.
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val impl = composer as Q0.H_2
                if (impl.V(skipFlag, shouldRender)) {
                    val measurePolicy = h0.w_2.a(h0.k.c, h1.c_2.F, composer, 0)
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    // No scroll or padding is applied here; the node uses the plain base modifier.
                    val materialized = h1.a_2.c(composer, h1.o_2.a)
                    val nodeFactory = J1.g.b
                    impl.h0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, localMap, J1.g.e)
                    Q0.q_2.J(composer, compositeKeyHash, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, materialized, J1.g.d)
                    val entries = listState.entries
                    val id = targetId
                    // lb.v_2.z takes targetId and the entries, and its result must be an
                    // EntryHolder. Its entry becomes the current row, while the payload entry is
                    // passed to EntryRow as a separate argument.
                    val current = (lb.v_2.z(id, entries) as EntryHolder).entry
                    // Example: owner 42 with targetId 42 highlights the row, and a null owner
                    // never highlights.
                    val highlighted = highlightedId != null && highlightedId == id
                    EntryComposables.EntryRow(
                        userId, selectedCode, current, entry, onClick, null, highlighted, rowContent, composer, 0, 32,
                    )
                    // A gap follows each row before impl.q(true).
                    Spacers.ItemGap(composer, 0)
                    impl.q(true)
                } else {
                    impl.Y()
                }
                return Unit
            }
        }
    }
}
