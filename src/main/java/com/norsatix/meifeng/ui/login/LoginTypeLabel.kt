/*
 * Shows the text of the login-mode switch. The label names the mode the user would switch to, not
 * the current mode. Because loginType is read during composition, the label updates whenever the
 * mode changes.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R

internal class LoginTypeLabel(private val loginType: MutableState<LoginType>) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
            val text =
                when (loginType.value) {
                    // In code mode the label offers password login, and in password mode it offers
                    // code login; any other type shows empty text.
                    LoginType.VerifyCode -> {
                        stringResource(R.string.log_with_password)
                    }
                    LoginType.Password -> {
                        stringResource(R.string.log_with_code)
                    }
                    else -> {
                        ""
                    }
                }
            Text(text = text)
    }
}
