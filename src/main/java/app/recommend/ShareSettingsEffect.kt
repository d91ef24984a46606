/*
 * Shows a snackbar with the given message and action label through the shared host state and acts
 * on the result's ordinal.
 */
package app.recommend

import M0.A5_2
import M0.H5_2
import app.Snackbars

class ShareSettingsEffect(
    @JvmField val message: String,
    @JvmField val actionLabel: String,
    @JvmField val viewModel: RecommendViewModel,
) : suspend (Mb.B_2) -> Unit {
    override suspend operator fun invoke(scope: Mb.B_2) {
        val hostState: A5.a_2 = Snackbars.hostState
        val result = hostState.J(H5_2(message, actionLabel, true, A5_2.Long))
        // Ordinal 0 only clears errors, and ordinal 1 refreshes and then clears them. Any other
        // ordinal throws NoWhenBranchMatchedException.
        when (result.ordinal) {
            0 -> viewModel.clearErrors()
            1 -> {
                viewModel.refresh()
                viewModel.clearErrors()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
