/*
 * Callback that always passes false to the supplied showVerifyCodeSet setter.
 */
package com.norsatix.meifeng.ui.login

internal class RegisterHideVerifyCode(
    private val showVerifyCodeSet: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        showVerifyCodeSet(false)
    }
}
