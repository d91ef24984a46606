/*
 * Flips loginType between VerifyCode and Password on each call; any other type, such as AutoLogin,
 * is left unchanged.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState

internal class LoginTypeToggle(private val loginType: MutableState<LoginType>) :
    Function0<Unit> {
    override fun invoke() {
        if (loginType.value == LoginType.VerifyCode) {
            loginType.value = LoginType.Password
        } else if (loginType.value == LoginType.Password) {
            loginType.value = LoginType.VerifyCode
        }
    }
}
