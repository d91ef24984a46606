/*
 * Each invocation first clears the view model's error, then calls sendVerifyCode with the phone
 * number fixed at construction.
 */
package com.norsatix.meifeng.ui.login

internal class VerifyCodeInputSendCodeLambda(
    private val viewModel: VerifyCodeViewModel,
    private val phoneNum: Long,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
        viewModel.sendVerifyCode(phoneNum)
    }
}
