/*
 * Immutable user space screen state: the user, their works with authors, refresh progress and an
 * optional error.
 */
package com.norsatix.meifeng.ui.home.me.userspace

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.User

data class UserSpaceViewState(
    val user: User? = null,
    val works: List<ContentWithAuthors>? = null,
    val refreshing: Boolean = false,
    val errMsg: String? = null
)
