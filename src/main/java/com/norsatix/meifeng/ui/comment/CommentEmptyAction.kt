/*
 * A no-op click handler for comment views that need one.
 */
package com.norsatix.meifeng.ui.comment

internal object CommentEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
