/*
 * A key function that ignores the index and returns the feedback's id.
 */
package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.data.entity.Feedback

internal object FeedbackHistoryKey : (Int, Feedback) -> Any {
    override fun invoke(index: Int, feedback: Feedback) = feedback.id
}
