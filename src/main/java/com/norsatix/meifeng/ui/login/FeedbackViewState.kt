/*
 * Feedback screen state: the current error if any, whether a send is running, and whether it has
 * finished.
 */
package com.norsatix.meifeng.ui.login

data class FeedbackViewState(
    val errMsg: String? = null,
    val isSending: Boolean = false,
    val isEnd: Boolean = false
)
