/*
 * Click handler for the login button. It clears any shown error and then launches a LoginRequest
 * in the given scope, passing the captured field values through. The request runs asynchronously,
 * so invoke returns before the login finishes.
 */
package com.norsatix.meifeng.ui.login

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoginSubmit(
    private val errMsg: String?,
    private val scope: CoroutineScope,
    private val viewModel: LoginViewModel,
    private val phoneAreaCode: String,
    private val phoneNum: String,
    private val context: Context,
    private val password: String,
    private val phoneNumLong: MutableState<Long?>,
    private val loginType: MutableState<LoginType>
) : Function0<Unit> {
    override fun invoke() {
        if (errMsg != null) {
            viewModel.clearError()
        }
        scope.launch {
            LoginRequest(phoneAreaCode, phoneNum, context, viewModel, password, phoneNumLong, loginType).run()
        }
    }
}
