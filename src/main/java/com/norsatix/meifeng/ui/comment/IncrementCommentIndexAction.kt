/*
 * Advances a comment thread's index.
 */
package com.norsatix.meifeng.ui.comment

internal class IncrementCommentIndexAction(private val commentItem: CommentThread) : () -> Unit {

    override fun invoke() {
        // The index goes up by three on each call, with no upper bound here.
        commentItem.index += 3
    }

}
