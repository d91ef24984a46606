/*
 * Confirm callback that, like the clear callback, just calls the view model's clearError.
 */
package com.norsatix.meifeng.ui.login

class FeedbackHistoryConfirmError(private val viewModel: FeedbackHistoryViewModel): () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
