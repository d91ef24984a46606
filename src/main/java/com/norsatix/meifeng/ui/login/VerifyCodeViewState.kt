/*
 * Immutable screen snapshot whose defaults describe the idle, error-free start.
 */
package com.norsatix.meifeng.ui.login

data class VerifyCodeViewState(
    val isSending: Boolean = false,
    val sentVerifyCode: Boolean = false,
    val verifiedPhoneNum: Boolean = false,
    val errMsg: String? = null,
)
