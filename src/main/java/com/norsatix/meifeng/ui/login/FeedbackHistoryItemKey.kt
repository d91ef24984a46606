/*
 * Maps an index to a key by passing the index and items[index] to key.
 */
package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.data.entity.Feedback

private class FeedbackHistoryItemKey(
    private val key: (Int, Feedback) -> Any,
    private val items: List<Feedback>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
