/*
 * Immutable snapshot for the screen; its defaults match the view model's starting flow values.
 */
package com.norsatix.meifeng.ui.home.me.manager

data class TestEncodeViewState(
    val refreshing: Boolean = false,
    val result: String = "",
    val errMsg: String? = null,
)
