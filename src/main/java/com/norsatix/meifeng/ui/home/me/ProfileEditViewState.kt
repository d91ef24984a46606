/*
 * Snapshot the edit screen renders; its defaults mean idle, unfinished and error-free.
 */
package com.norsatix.meifeng.ui.home.me

data class ProfileEditViewState(
    val isSending: Boolean = false,
    val isEnd: Boolean = false,
    val errMsg: String? = null
)
