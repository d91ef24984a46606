/*
 * Holds an immutable snapshot of a feedback list, refresh flag and optional error text.
 */
package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.data.entity.Feedback

data class FeedbackAllViewState(
    val feedbacks: List<Feedback>? = null,
    val refreshing: Boolean = false,
    val errMsg: String? = null
)
