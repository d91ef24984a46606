package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.data.entity.Feedback

private class FeedbackHistoryContentType(private val items: List<Feedback>) : (Int) -> Any? {
    // Items share a single content type.
    override fun invoke(index: Int): Any? {
        // Indexing checks the bounds, so a bad index throws before null is returned.
        items[index]
        return null
    }
}
