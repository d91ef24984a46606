/*
 * Function object that, when invoked, calls clearError on the feedback history view model.
 */
package com.norsatix.meifeng.ui.login

class FeedbackHistoryClearError(private val viewModel: FeedbackHistoryViewModel):()->Unit {
    override fun invoke() {
        viewModel.clearError()
    }
}
