/*
 * Adapts amount text input by forwarding each new string, with usable and both callbacks, to
 * CashOutComposables.amountValueChange.
 */
package app.account.screen

class AmountChangeHandler(
    @JvmField val usable: Float,
    @JvmField val onAmountChanged: (String) -> Unit,
    @JvmField val onAmountConfirmed: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(amount: String) {
        CashOutComposables.amountValueChange(usable, onAmountChanged, onAmountConfirmed, amount)
    }
}
