package com.norsatix.meifeng.ui.home

import androidx.navigation.NavBackStackEntry

/**
 * Turns a callback that takes a back-stack entry into a no-argument action bound to its
 * originating entry.
 */
class PublishArticleAction(
    private val onPublishArticle: (NavBackStackEntry) -> Unit,
    private val from: NavBackStackEntry
) : () -> Unit {
    override fun invoke() {
        onPublishArticle(from)
    }
}
