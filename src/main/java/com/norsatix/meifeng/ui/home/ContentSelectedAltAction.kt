/*
 * Wraps a two-argument content callback as a function of the content id alone, supplying the
 * stored back-stack entry.
 */
package com.norsatix.meifeng.ui.home

import androidx.navigation.NavBackStackEntry

class ContentSelectedAltAction(
    private val onContentSelected: (Long, NavBackStackEntry) -> Unit,
    private val from: NavBackStackEntry
) : (Long) -> Unit {
    override fun invoke(contentId: Long) {
        onContentSelected(contentId, from)
    }
}
