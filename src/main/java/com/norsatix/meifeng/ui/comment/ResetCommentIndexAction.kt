/*
 * Moves a comment thread's index back to the start.
 */
package com.norsatix.meifeng.ui.comment

internal class ResetCommentIndexAction(private val commentItem: CommentThread) : () -> Unit {

    override fun invoke() {
        // This is the opposite of IncrementCommentIndexAction, which adds three.
        commentItem.index = 0
    }

}
