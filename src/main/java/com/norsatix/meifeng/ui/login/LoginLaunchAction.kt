/*
 * A click handler that starts performLogin for the captured user in a new coroutine on the given
 * scope, so the click returns at once.
 */
package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.data.entity.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoginLaunchAction(
    private val scope: CoroutineScope,
    private val loginUser: User
) : () -> Unit {
    override fun invoke() {
        scope.launch { performLogin(loginUser) }
    }
}
