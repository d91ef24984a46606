package com.norsatix.meifeng.ui.login

/**
 * Same effect as the first clear-error callback, kept as a distinct type.
 */
internal class FeedbackAllClearErrorSecond(private val viewModel: FeedbackAllViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
