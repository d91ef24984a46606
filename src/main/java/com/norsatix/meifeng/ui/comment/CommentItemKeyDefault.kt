/*
 * A key function for comment items that always returns null.
 */
package com.norsatix.meifeng.ui.comment

internal object CommentItemKeyDefault : (Any?) -> Nothing? {
    /**
     * The argument is ignored, so every item gets the same null key.
     */
    override fun invoke(index: Any?): Nothing? {
        return null
    }

}
