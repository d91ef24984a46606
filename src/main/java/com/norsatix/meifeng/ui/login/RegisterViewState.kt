/*
 * Immutable registration state: five flags defaulting to false and an optional error message
 * defaulting to null.
 */
package com.norsatix.meifeng.ui.login

data class RegisterViewState(
    val refreshing: Boolean = false,
    val isSending: Boolean = false,
    val sentVerifyCode: Boolean = false,
    val verifiedPhoneNum: Boolean = false,
    val isEnd: Boolean = false,
    val errMsg: String? = null
)
