/*
 * Immutable snapshot of login progress and the error shown, if any.
 */
package com.norsatix.meifeng.ui.login

data class LoginViewState(
    val isSending: Boolean = false,
    val errMsg: String? = null,
)
