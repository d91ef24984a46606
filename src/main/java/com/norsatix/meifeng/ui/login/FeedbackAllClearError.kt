/*
 * Wraps the view model's clearError as a no-argument callback.
 */
package com.norsatix.meifeng.ui.login

internal class FeedbackAllClearError(private val viewModel: FeedbackAllViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
