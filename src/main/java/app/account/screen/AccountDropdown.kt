/*
 * Builds the account picker for the cash-out page as a three-argument function that takes a z1_2
 * box scope, a Q0.k and an Int of flags. The constructor supplies the selected account, the income
 * account list, the expanded flag and its setter, the id setter, accountId and actions. These
 * values feed two calls in order: z6_2.a gets the account name, a label and an optional trailing
 * icon, and boxScope.a gets the expanded flag, a DismissCallback and an AccountMenuItems block.
 * Handler objects come from S, and a new one is built and stored with o0 only when S returns
 * Q0.j_2.a or a checked input reports a change. When V returns false, Y runs in place of the whole
 * body.
 */
package app.account.screen

import E0.j1
import E0.k1_2
import M0.C0_2
import M0.D0_2
import M0.s6_2
import M0.w1_2
import M0.z1_2
import M0.z6_2
import callbacks.DismissCallback
import dropdown.TrailingIconLambda
import app.entity.UserAccount
import handlers.ValueChangeLambda
import menu.LabelContent
import app.nav.NavHelper
import shared.AccountMenuItems

/**
 * Every field is a val read only inside invoke. selectedAccount may be null, and accounts is
 * passed unchanged to both LabelContent and AccountMenuItems.
 */
class AccountDropdown(
    @JvmField val selectedAccount: UserAccount?,
    @JvmField val hasMultiple: Boolean,
    @JvmField val expanded: Boolean,
    @JvmField val setExpanded: Function1<*, *>,
    @JvmField val accounts: ArrayList<UserAccount>,
    @JvmField val scope: NavHelper,
    @JvmField val setSelectedId: Function1<*, *>,
    @JvmField val accountId: Long,
    @JvmField val actions: FinanceViewModel,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val boxScope = p1 as z1_2
        val composer = p2 as Q0.k
        val changedArg = p3 as Int
        // The two low change bits are filled in only when the caller left both clear, that is when
        // (changedArg and 6) == 0. Bit 8 decides whether h or j checks boxScope, and a true result
        // ORs in 4 while false ORs in 2. Example: changedArg 0 with h returning true gives changed
        // 4.
        val changed = if ((changedArg and 6) == 0) {
            val isChanged = if ((changedArg and 8) == 0) {
                (composer as Q0.H_2).h(boxScope)
            } else {
                (composer as Q0.H_2).j(boxScope)
            }
            changedArg or (if (isChanged) 4 else 2)
        } else {
            changedArg
        }
        // shouldCompose is false only when bits 1, 2 and 16 come out as exactly 2 and 16. Example:
        // changed 18 gives 18 and 0x13 = 18, so it is false; changed 4 gives 0, so it is true. V
        // then picks between the body and Y.
        val shouldCompose = (changed and 0x13) != 18
        val forceFlag = changed and 1
        val composerImpl = composer as Q0.H_2
        if (composerImpl.V(forceFlag, shouldCompose)) {
            val account = selectedAccount
            // A null selectedAccount falls back to an empty string for the shown text.
            val accountName = account?.accountName ?: ""

            // The field is read-only; its value changes come from the menu
            var valueChange = composerImpl.S()
            val emptySlot = Q0.j_2.a
            // The ValueChangeLambda(17) is built and passed to o0 only when S returns Q0.j_2.a. No
            // input is checked here, so once one is stored it is reused on later passes.
            if (valueChange === emptySlot) {
                valueChange = ValueChangeLambda(17)
                composerImpl.o0(valueChange)
            }
            val onValueChange = valueChange as (String) -> Unit
            val anchorModifier = z1_2.b(boxScope)
            val accountList = accounts
            val label = a1.i_2.d(-1479329886, LabelContent(3, accountList, scope), composer)
            val multiple = hasMultiple
            val isExpanded = expanded
            // The trailing icon exists only when hasMultiple is true; with one or zero accounts
            // trailingIcon is null. Each branch opens with e0 under its own key and closes with
            // q(false), so the open and close calls stay paired whichever branch runs.
            val trailingIcon = if (multiple) {
                composerImpl.e0(1586917369)
                val icon = a1.i_2.d(-226989884, TrailingIconLambda(isExpanded, 7), composer)
                composerImpl.q(false)
                icon
            } else {
                composerImpl.e0(1586987831)
                composerImpl.q(false)
                null
            }
            w1_2.a

            // Each enabled-state color is read from a P0.B_2 token through D0_2.e. Disabled
            // variants instead pass such a color and a second token to p1.u_2.b. The four
            // container colors all come from the same token, P0.B_2.c.
            val focusedTextColor = D0_2.e(P0.B_2.v, composer)
            val unfocusedTextColor = D0_2.e(P0.B_2.z, composer)
            val disabledTextColor = p1.u_2.b(D0_2.e(P0.B_2.f, composer), P0.B_2.g)
            val errorTextColor = D0_2.e(P0.B_2.q, composer)
            val containerToken = P0.B_2.c
            val focusedContainerColor = D0_2.e(containerToken, composer)
            val unfocusedContainerColor = D0_2.e(containerToken, composer)
            val disabledContainerColor = D0_2.e(containerToken, composer)
            val errorContainerColor = D0_2.e(containerToken, composer)
            val cursorColor = D0_2.e(P0.B_2.b, composer)
            val errorCursorColor = D0_2.e(P0.B_2.p, composer)
            val selectionColorsLocal = k1_2.a
            val selectionColors = composerImpl.a(selectionColorsLocal) as j1
            val focusedBorderColor = D0_2.e(P0.B_2.u, composer)
            val unfocusedBorderColor = D0_2.e(P0.B_2.a, composer)
            val disabledBorderColor = p1.u_2.b(D0_2.e(P0.B_2.d, composer), P0.B_2.e)
            val errorBorderColor = D0_2.e(P0.B_2.o, composer)
            val focusedLeadingIconColor = D0_2.e(P0.B_2.x, composer)
            val unfocusedLeadingIconColor = D0_2.e(P0.B_2.B, composer)
            val disabledLeadingIconColor = p1.u_2.b(D0_2.e(P0.B_2.i, composer), P0.B_2.j)
            val errorLeadingIconColor = D0_2.e(P0.B_2.s, composer)
            val focusedTrailingIconColor = D0_2.e(P0.B_2.y, composer)
            val unfocusedTrailingIconColor = D0_2.e(P0.B_2.D, composer)
            val disabledTrailingIconColor = p1.u_2.b(D0_2.e(P0.B_2.m, composer), P0.B_2.n)
            val errorTrailingIconColor = D0_2.e(P0.B_2.t, composer)
            val focusedLabelColor = D0_2.e(P0.B_2.w, composer)
            val unfocusedLabelColor = D0_2.e(P0.B_2.A, composer)
            val disabledLabelColor = D0_2.e(P0.B_2.h, composer)
            val errorLabelColor = D0_2.e(P0.B_2.r, composer)
            // inputColorToken serves the focused, unfocused and error states of placeholder,
            // prefix and suffix. Only the disabled states of those groups use disabledInputToken
            // together with disabledInputOpacity.
            val inputColorToken = P0.B_2.C
            val focusedPlaceholderColor = D0_2.e(inputColorToken, composer)
            val unfocusedPlaceholderColor = D0_2.e(inputColorToken, composer)
            val disabledInputToken = P0.B_2.k
            val disabledInputColor = D0_2.e(disabledInputToken, composer)
            val disabledInputOpacity = P0.B_2.l
            val disabledPlaceholderColor = p1.u_2.b(disabledInputColor, disabledInputOpacity)
            val errorPlaceholderColor = D0_2.e(inputColorToken, composer)
            val focusedPrefixColor = D0_2.e(inputColorToken, composer)
            val unfocusedPrefixColor = D0_2.e(inputColorToken, composer)
            val disabledPrefixColor = p1.u_2.b(D0_2.e(disabledInputToken, composer), disabledInputOpacity)
            val errorPrefixColor = D0_2.e(inputColorToken, composer)
            val focusedSuffixColor = D0_2.e(inputColorToken, composer)
            val unfocusedSuffixColor = D0_2.e(inputColorToken, composer)
            val disabledSuffixColor = p1.u_2.b(D0_2.e(disabledInputToken, composer), disabledInputOpacity)
            val errorSuffixColor = D0_2.e(inputColorToken, composer)
            s6_2.a
            val unspecifiedColor = p1.u_2.m
            // The arguments are positional: accountName, onValueChange, anchorModifier, false,
            // true, then label, and trailingIcon in the tenth slot. The color call .a takes 43
            // positional colors, so the order shown must be kept exactly. The four
            // unspecifiedColor entries sit between the placeholder and prefix groups.
            z6_2.a(
                accountName, onValueChange, anchorModifier, false, true, null, label, null, null, trailingIcon, null,
                false, null, null, null, true, 0, 0, null,
                s6_2.e(composerImpl.a(D0_2.a) as C0_2, composerImpl.a(selectionColorsLocal) as j1)
                    .a(
                        focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor,
                        focusedContainerColor, unfocusedContainerColor, disabledContainerColor, errorContainerColor,
                        cursorColor, errorCursorColor, selectionColors,
                        focusedBorderColor, unfocusedBorderColor, disabledBorderColor, errorBorderColor,
                        focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor,
                        errorLeadingIconColor,
                        focusedTrailingIconColor, unfocusedTrailingIconColor, disabledTrailingIconColor,
                        errorTrailingIconColor,
                        focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor,
                        focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor,
                        errorPlaceholderColor,
                        unspecifiedColor, unspecifiedColor, unspecifiedColor, unspecifiedColor,
                        focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor,
                        focusedSuffixColor, unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor,
                    ),
                composer, 1597488, 12582912, 0, 4062632,
            )

            // A new DismissCallback is built when h(expandedSetter) returns true or S returns
            // Q0.j_2.a. Otherwise the stored one is reused.
            val expandedSetter = setExpanded
            val setterChanged = composerImpl.h(expandedSetter)
            var onDismiss = composerImpl.S()
            if (setterChanged || onDismiss === emptySlot) {
                onDismiss = DismissCallback(14, expandedSetter)
                composerImpl.o0(onDismiss)
            }
            // The last argument shifts changed left by three, keeps bits 0x70 and ORs in 6.
            // Example: changed 4 gives 6 or (32 and 0x70) = 38. The AccountMenuItems block
            // receives the same accountList and setExpanded that the field and the dismiss handler
            // use.
            boxScope.a(
                isExpanded, onDismiss as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f,
                a1.i_2.d(
                    -857219964,
                    AccountMenuItems(accountList, setSelectedId, expandedSetter, accountId, actions, 4),
                    composer,
                ),
                composer, 0, 6 or ((changed shl 3) and 0x70),
            )
        } else {
            // Reached when V returns false; no handler is built or stored and nothing is passed to
            // z6_2.a or boxScope.a.
            composerImpl.Y()
        }
        // Unit is returned from both branches to satisfy the Any? return type.
        return Unit
    }
}
