/*
 * Callback that does nothing, for handlers that need no action.
 */
package com.norsatix.meifeng.ui.login

class FeedbackHistoryNoop : () -> Unit {
    override fun invoke() {
    }
}
