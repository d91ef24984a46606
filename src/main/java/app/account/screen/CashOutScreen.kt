/*
 * Lays out the cash-out page as a function of padding values, a Q0.k and an Int of flags. The
 * layout is an outer box holding a column, followed by an optional DialogContent block for a
 * non-null cashOutRecord. The column holds the account picker, the amount input, the balance and
 * frozen rows, the withdraw-all and confirm actions, and a notice. Balance and accounts are read
 * from uiState.value as CashOutUiState, and amounts are divided by 1000 before they reach the
 * handlers. Each h0 call that opens a node is closed by a later q(true) in reverse order, so
 * adding or removing a node means keeping those pairs balanced.
 */
package app.account.screen

import M0.B1_2
import M0.E6
import M0.b7_2
import M0.c7_2
import M0.r4_2
import M0.s6_2
import M0.z3_2
import M0.z6_2
import androidx.datastore.preferences.protobuf.i0_2
import defaults.InitialValueLambda
import app.entity.UserAccount
import app.entity.UserCashOut
import events.AppEvents
import h0.A0_2
import h0.F0_2
import h0.U_2
import h0.j0_2
import model.AccountTypes
import app.nav.NavHelper
import shared.DialogContent
import widgets.ActionLambda
import widgets.Spacers
import widgets.ViewModelBindings

/**
 * cashOutRecord decides whether the dialog block is added at the end. enabled gates the confirm
 * action only together with a non-null selected account.
 */
class CashOutScreen(
    @JvmField val cashOutRecord: UserCashOut?,
    @JvmField val amountText: String,
    @JvmField val onAmountChanged: (String) -> Unit,
    @JvmField val onAmountConfirmed: (String) -> Unit,
    @JvmField val actions: FinanceViewModel,
    @JvmField val accountId: Long,
    @JvmField val enabled: Boolean,
    @JvmField val uiState: Q0.a0_2,
    @JvmField val scope: NavHelper,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddingValue = p1 as h0.u0_2
        val composer = p2 as Q0.k
        var changed = p3 as Int
        // This alignment is kept in a local because both the column measure policy and the
        // notice's U_2 alignment use it.
        val centerHorizontally = h1.c_2.F
        // Only when bits 2 and 4 are both clear does h(paddingValue) decide whether 4 (true) or 2
        // (false) is ORed in. Unlike AccountDropdown, bit 8 is not consulted.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as Q0.H_2).h(paddingValue)) 4 else 2)
        }
        val shouldCompose = (changed and 0x13) != 18
        val forceFlag = changed and 1
        val composerImpl = composer as Q0.H_2
        composerImpl.a
        if (composerImpl.V(forceFlag, shouldCompose)) {
            val modifier = h1.o_2.a
            val paddedModifier = h0.b_2.w(modifier, paddingValue).then(F0_2.c)

            // Outer box
            val boxMeasurePolicy = h0.q_2.d(h1.c_2.a, false)
            // Node setup runs in a fixed sequence. First the hash of T and m() are read before h0.
            // Then l(nodeConstructor) runs when S is true, or r0() otherwise. Last, measure
            // policy, local map, key hash, the F setter and the modifier are written. The column
            // and both rows repeat this sequence.
            val boxKeyHash = composerImpl.T.hashCode()
            val boxLocalMap = composerImpl.m()
            val boxModifier = h1.a_2.c(composer, paddedModifier)
            val nodeConstructor = J1.g.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.r0()
            }
            val setMeasurePolicy = J1.g.f
            Q0.q_2.J(composer, boxMeasurePolicy, setMeasurePolicy)
            val setLocalMap = J1.g.e
            Q0.q_2.J(composer, boxLocalMap, setLocalMap)
            val setKeyHash = J1.g.g
            Q0.q_2.J(composer, boxKeyHash, setKeyHash)
            val setKeyHashIfChanged = J1.g.h
            Q0.q_2.F(composer, setKeyHashIfChanged)
            val setModifier = J1.g.d
            Q0.q_2.J(composer, boxModifier, setModifier)

            // Scrollable column
            val scrollModifier = Z.z_2.w(F0_2.s(modifier, s6_2.c), Z.z_2.v(composer), true)
            val topCenter = h1.c_2.b
            val boxScope = h0.t_2.a
            // The same boxScope is used again near the end to align the dialog modifier.
            val alignedModifier = boxScope.align(scrollModifier, topCenter)
            val columnMeasurePolicy = h0.w_2.a(h0.k.c, centerHorizontally, composer, 0)
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocalMap = composerImpl.m()
            val columnModifier = h1.a_2.c(composer, alignedModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.r0()
            }
            Q0.q_2.J(composer, columnMeasurePolicy, setMeasurePolicy)
            Q0.q_2.J(composer, columnLocalMap, setLocalMap)
            // o3.n_2.f stands in for the separate key-hash J and F calls used for the outer box.
            o3.n_2.f(columnKeyHash, composer, setKeyHash, composer, setKeyHashIfChanged)
            Q0.q_2.J(composer, columnModifier, setModifier)
            Spacers.defaultSpace(composer, 0)

            val state = uiState
            // A null balance makes both usable and frozen 0. Otherwise the stored values are
            // divided by 1000: userCollect 125000 gives usable 125.0, and frozenAmount 2500 gives
            // frozen 2.5.
            val balance = (state.value as CashOutUiState).balance
            val usable = if (balance != null) balance.userCollect / 1000.0f else 0.0f
            val frozen = if (balance != null) balance.frozenAmount / 1000.0f else 0.0f
            // When frozen is greater than usable, the withdraw-all action gets false as its third
            // argument.
            val frozenExceedsUsable = frozen > usable

            val accounts = (state.value as CashOutUiState).accounts
            // A null accounts list is treated as empty, which leaves selectedAccount null and
            // hasMultiple false.
            val accountList: Iterable<*> = accounts ?: emptyList<Any>()
            val incomeAccounts = ArrayList<UserAccount>()
            for (item in accountList) {
                val account = item as UserAccount
                val accountsType = account.accountsType
                AccountTypes.income
                // Only accounts whose accountsType equals 0 are kept, in list order.
                if (accountsType == 0) {
                    incomeAccounts.add(account)
                }
            }

            // Remembered id of the account picked in the dropdown
            var selectedIdFactory = composerImpl.S()
            val emptySlot = Q0.j_2.a
            // InitialValueLambda(19) is built only when S returns Q0.j_2.a, and is passed to
            // d1.j_2.f with an empty key array and 48.
            if (selectedIdFactory === emptySlot) {
                selectedIdFactory = InitialValueLambda(19)
                composerImpl.o0(selectedIdFactory)
            }
            val selectedIdState = d1.j_2.f(arrayOf<Any>(), selectedIdFactory as () -> Any?, composer, 48) as Q0.a0_2
            // The id is read as Long?, so null is allowed. setSelectedId flows through
            // AccountDropdown into AccountMenuItems.
            val selectedId = selectedIdState.c() as Long?
            val setSelectedId = selectedIdState.a()

            // The loop takes the first income account whose id equals selectedId; a null id
            // matches nothing. Example: ids [5, 9] with selectedId 9 picks the second account,
            // while selectedId 7 finds no match and selectedAccount falls back to what lb.l_2.n0
            // returns for incomeAccounts.
            var matchedAccount: UserAccount? = null
            for (candidate in incomeAccounts) {
                if (selectedId != null && candidate.id == selectedId) {
                    matchedAccount = candidate
                    break
                }
            }
            val selectedAccount = matchedAccount ?: (lb.l_2.n0(incomeAccounts) as UserAccount?)
            // hasMultiple is true only with two or more income accounts. It controls both the
            // trailing icon and, through expanded, whether the picker is shown open.
            val hasMultiple = incomeAccounts.size > 1

            // Remembered expanded flag of the dropdown
            var expandedFactory = composerImpl.S()
            if (expandedFactory === emptySlot) {
                expandedFactory = InitialValueLambda(20)
                composerImpl.o0(expandedFactory)
            }
            val expandedState = d1.j_2.f(arrayOf<Any>(), expandedFactory as () -> Any?, composer, 48) as Q0.a0_2
            val expandedValue = expandedState.c() as Boolean
            val setExpanded = expandedState.a()
            // With at most one income account, expanded is false even if the stored value is true.
            // B1_2.a and AccountDropdown both get this combined value, while setExpanded still
            // writes the stored state.
            val expanded = hasMultiple && expandedValue
            B1_2.a(
                expanded, setExpanded, null,
                a1.i_2.d(
                    -1315930170,
                    AccountDropdown(
                        selectedAccount, hasMultiple, expanded, setExpanded, incomeAccounts, scope,
                        setSelectedId, accountId, actions,
                    ),
                    composer,
                ),
                composer, 3072,
            )
            val sectionGap = 8f
            Spacers.verticalSpace(sectionGap, composer, 6)

            // The amount handler is rebuilt when e(usable), or h on either callback, returns true,
            // or when nothing is stored yet. Boolean or does not short-circuit, so all three
            // checks are called on every pass.
            val handlerChanged = composerImpl.e(usable) or composerImpl.h(onAmountChanged) or
                composerImpl.h(onAmountConfirmed)
            var amountHandler = composerImpl.S()
            if (handlerChanged || amountHandler === emptySlot) {
                amountHandler = AmountChangeHandler(usable, onAmountChanged, onAmountConfirmed)
                composerImpl.o0(amountHandler)
            }
            val onValueChange = amountHandler as (String) -> Unit
            val fieldWidth = s6_2.c
            // The amount and confirm modifiers share fieldWidth and differ only in the string
            // passed to K1.L_2.v.
            val amountModifier = K1.L_2.v(F0_2.s(modifier, fieldWidth), "CashOutAmount")
            val amountLabel = CashOutComposables.amountLabel
            val keyboardOptions = q0.f0_2(123)
            z6_2.a(
                amountText, onValueChange, amountModifier, false, false, null, amountLabel, null, null, null, null,
                false, null, keyboardOptions, null, true, 0, 0, null, null, composer, 1572864, 12779520, 0, 8224696,
            )

            // Besides the amount handler's inputs, the sync effect also checks amountText, so new
            // text alone builds a new AmountSyncEffect. That effect is then passed to Q0.q_2.f
            // together with balance.
            val syncChanged = composerImpl.e(usable) or composerImpl.h(onAmountChanged) or
                composerImpl.h(onAmountConfirmed) or composerImpl.h(amountText)
            var syncEffect = composerImpl.S()
            if (syncChanged || syncEffect === emptySlot) {
                syncEffect = AmountSyncEffect(amountText, usable, onAmountChanged, onAmountConfirmed, null)
                composerImpl.o0(syncEffect)
            }
            Q0.q_2.f(composer, balance, syncEffect as (Any?, Any?) -> Any?)

            // Balance row
            val centerVertically = h1.c_2.B
            val rowArrangement = h0.k.a
            val balanceRowPolicy = A0_2.a(rowArrangement, centerVertically, composer, 48)
            val balanceRowKeyHash = composerImpl.T.hashCode()
            val balanceRowLocalMap = composerImpl.m()
            val balanceRowModifier = h1.a_2.c(composer, modifier)
            val rowConstructor = J1.g.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(rowConstructor)
            } else {
                composerImpl.r0()
            }
            val rowSetMeasurePolicy = J1.g.f
            Q0.q_2.J(composer, balanceRowPolicy, rowSetMeasurePolicy)
            val rowSetLocalMap = J1.g.e
            Q0.q_2.J(composer, balanceRowLocalMap, rowSetLocalMap)
            val rowSetKeyHash = J1.g.g
            Q0.q_2.J(composer, balanceRowKeyHash, rowSetKeyHash)
            val rowSetKeyHashIfChanged = J1.g.h
            Q0.q_2.F(composer, rowSetKeyHashIfChanged)
            val rowSetModifier = J1.g.d
            Q0.q_2.J(composer, balanceRowModifier, rowSetModifier)
            // The text appends usable's Float form to a fixed escaped prefix; usable 125.0 appends
            // "125.0".
            E6.b(
                "\u6211\u7684\u4f59\u989d\uff1a\u00a5" + usable, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 262142,
            )
            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            h0.b_2.g(composer, j0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
            // Unlike the amount handler, this one also checks frozen, so a change in the frozen
            // amount alone yields a new WithdrawAllAction.
            val withdrawAllChanged = composerImpl.e(usable) or composerImpl.e(frozen) or
                composerImpl.h(onAmountChanged) or composerImpl.h(onAmountConfirmed)
            var withdrawAll = composerImpl.S()
            if (withdrawAllChanged || withdrawAll === emptySlot) {
                withdrawAll = WithdrawAllAction(usable, frozen, onAmountChanged, onAmountConfirmed)
                composerImpl.o0(withdrawAll)
            }
            // The third argument is !frozenExceedsUsable. Example: usable 10.0 with frozen 12.0
            // passes false, and equal values pass true.
            r4_2.y(
                withdrawAll as () -> Unit, null, !frozenExceedsUsable, null, null, null,
                CashOutComposables.withdrawAllContent, composer, 805306368, 506,
            )
            // Closes the balance row opened by the h0 above.
            composerImpl.q(true)

            // Frozen amount row, only when there is a frozen amount
            val positiveFrozen: Float? = if (frozen > 0.0f) frozen else null
            // positiveFrozen is non-null only for frozen above zero. A zero amount therefore emits
            // only the empty e0/q(false) group, and each branch uses its own e0 key.
            if (positiveFrozen == null) {
                composerImpl.e0(1123710876)
                composerImpl.q(false)
            } else {
                composerImpl.e0(1123710877)
                val frozenAmount = positiveFrozen.toFloat()
                val frozenRowPolicy = A0_2.a(rowArrangement, centerVertically, composer, 48)
                val frozenRowKeyHash = composerImpl.T.hashCode()
                val frozenRowLocalMap = composerImpl.m()
                val frozenRowModifier = h1.a_2.c(composer, modifier)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(rowConstructor)
                } else {
                    composerImpl.r0()
                }
                Q0.q_2.J(composer, frozenRowPolicy, rowSetMeasurePolicy)
                Q0.q_2.J(composer, frozenRowLocalMap, rowSetLocalMap)
                o3.n_2.f(frozenRowKeyHash, composer, rowSetKeyHash, composer, rowSetKeyHashIfChanged)
                Q0.q_2.J(composer, frozenRowModifier, rowSetModifier)
                E6.b(
                    "\u51bb\u7ed3\u91d1\u989d\uff1a\u00a5" + frozenAmount, null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 262142,
                )
                if (!(1.0f > 0.0)) {
                    i0.a_2.a("invalid weight; must be greater than zero")
                }
                h0.b_2.g(composer, j0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                // The row node is closed first and the e0 group second, the reverse of the order
                // in which they were opened.
                composerImpl.q(true)
                composerImpl.q(false)
            }
            Spacers.verticalSpace(sectionGap, composer, 6)
            // actions goes to attach and observe before the confirm action. After the confirm
            // action, collect receives actions with the AppEvents.eventFlow value passed through
            // i0_2.x.
            ViewModelBindings.attach(actions, composer, 0)
            ViewModelBindings.observe(actions, composer, 0)

            // The confirm action checks amountText, actions via j, accountId via g and
            // selectedAccount via h. Picking another account therefore builds an ActionLambda that
            // captures the new one.
            val confirmChanged = composerImpl.h(amountText) or composerImpl.j(actions) or
                composerImpl.g(accountId) or composerImpl.h(selectedAccount)
            var confirmAction = composerImpl.S()
            if (confirmChanged || confirmAction === emptySlot) {
                confirmAction = ActionLambda(amountText, actions, accountId, selectedAccount, 5)
                composerImpl.o0(confirmAction)
            }
            // Enabled only when enabled is true and selectedAccount is non-null, so an empty
            // income list turns it off whatever enabled is.
            r4_2.b(
                confirmAction as () -> Unit, K1.L_2.v(F0_2.s(modifier, fieldWidth), "CashOutConfirmButton"),
                enabled && selectedAccount != null, null, null, null, null, null, null,
                CashOutComposables.confirmButtonContent, composer, 805306368, 504,
            )
            ViewModelBindings.collect(
                actions, i0_2.x(AppEvents.eventFlow.getValue() as Oc.G_2, composer), composer, 0,
            )
            Spacers.defaultSpace(composer, 0)

            // Cash-out notice
            val noticeColor = p1.u_2.c
            val noticeAlignment = U_2(centerHorizontally)
            val typographyLocal = c7_2.a
            // The heading uses the h field of the b7_2 value read through c7_2.a. The block below
            // builds on its l field, and both use noticeColor.
            E6.b(
                "\u63d0\u73b0\u987b\u77e5\uff1a", noticeAlignment, noticeColor, 0L, null, null, 0L, null, 0L, 0, false,
                0, 0, null, (composerImpl.a(typographyLocal) as b7_2).h, composer, 390, 0, 131064,
            )
            Q0.q_2.a(
                E6.a.a(
                    U1.Y_2.a(
                        (composerImpl.a(typographyLocal) as b7_2).l, noticeColor, 0L, null, null, 0L, null, 0L, null,
                        16777214,
                    ),
                ),
                a1.i_2.d(-673133456, ComposableLambdas(7), composer),
                composer, 56,
            )
            // Closes the column; the dialog block that follows still sits inside the outer box.
            composerImpl.q(true)

            val cashOut = cashOutRecord
            // The DialogContent block receives the record, actions and uiState. Its modifier is
            // aligned with h1.c_2.y in the outer box, and h0.b_2.I is then applied twice.
            if (cashOut != null) {
                composerImpl.e0(782334706)
                z3_2.a(
                    h0.b_2.I(h0.b_2.I(boxScope.align(modifier, h1.c_2.y), h0.b_2.e), h0.b_2.g_2),
                    0L, 0L, 0.0f, null,
                    a1.i_2.d(154506236, DialogContent(cashOut, actions, state, 17), composer),
                    composer, 196608,
                )
                composerImpl.q(false)
            } else {
                composerImpl.e0(784785256)
                composerImpl.q(false)
            }
            // Closes the outer box, which was opened first and so encloses both the column and any
            // dialog.
            composerImpl.q(true)
        } else {
            // Reached when V returns false, in which case nothing is emitted or stored on this
            // pass.
            composerImpl.Y()
        }
        return Unit
    }
}
