/*
 * Item key function that returns the feedback's id and ignores the index.
 */
package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.data.entity.Feedback

internal object FeedbackIdKey : (Int, Feedback) -> Any? {
    override fun invoke(index: Int, feedback: Feedback) = feedback.id
}
