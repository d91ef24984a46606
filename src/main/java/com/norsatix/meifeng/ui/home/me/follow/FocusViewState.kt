/*
 * Immutable holder of followed users, their ids, a refreshing flag and error text; every field
 * defaults to null or false.
 */
package com.norsatix.meifeng.ui.home.me.follow

import com.norsatix.meifeng.data.entity.User

data class FocusViewState(
    val following: List<User>? = null,
    val followIds: List<Long>? = null,
    val refreshing: Boolean = false,
    val errMsg: String? = null
)
