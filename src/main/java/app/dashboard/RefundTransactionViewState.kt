/*
 * Pairs a nullable untyped reward record list with a nullable result string.
 */
package app.dashboard

data class RefundTransactionViewState(
    val rewardRecord: List<*>?,
    val result: String?
)
