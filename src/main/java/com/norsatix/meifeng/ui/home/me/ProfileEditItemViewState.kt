/*
 * Immutable snapshot of the profile edit screen: sending, completion and error.
 */
package com.norsatix.meifeng.ui.home.me

data class ProfileEditItemViewState(
    val isSending: Boolean = false,
    val isEnd: Boolean = false,
   val errMsg: String? = null,
)
