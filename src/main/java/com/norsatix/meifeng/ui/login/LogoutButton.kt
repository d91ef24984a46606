/*
 * Renders a logout text button whose click handler is a LogoutAction built from the captured scope
 * and user.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.norsatix.meifeng.data.entity.User
import kotlinx.coroutines.CoroutineScope

internal class LogoutButton(
    private val scope: CoroutineScope,
    private val loginUser: User
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = LogoutAction(scope, loginUser),
            content = { Text("登出") }
        )
    }
}
