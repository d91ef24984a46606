/*
 * Wraps FeedbackHistoryViewModel.showError as a callback that takes the error message string.
 */
package com.norsatix.meifeng.ui.login

internal class FeedbackHistoryShowError(
    private val viewModel: FeedbackHistoryViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
       viewModel.showError(message)
    }
}
