/*
 * Immutable UI state for the check screen; null fields mean not yet set.
 */
package com.norsatix.meifeng.ui.home.me.check

import com.norsatix.meifeng.data.base.ContentWithAuthors

data class CheckViewState constructor(
    val contents: List<ContentWithAuthors>? = null,
    val refreshing: Boolean? = null,
    val errMsg: String? = null,
)
