package com.norsatix.meifeng.ui.login

/**
 * Same effect as FeedbackAllClearError, for the error dialog's confirm button.
 */
internal class FeedbackAllConfirmError(private val viewModel: FeedbackAllViewModel) : () -> Unit {
    override fun invoke() {
        // Clearing the message removes the error dialog from the screen.
        viewModel.clearError()
    }
}
