/*
 * Immutable snapshot of the feed screen; defaults mean no sections, not refreshing and no error.
 */
package com.norsatix.meifeng.ui.home.feed

data class FeedViewState(
    val feedSections: List<Sections> = emptyList(),
    val refreshing: Boolean = false,
    val errMsg: String? = null,
)
