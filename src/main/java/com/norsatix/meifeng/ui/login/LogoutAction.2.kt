package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.data.entity.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs logoutUser in the given scope and returns at once, without waiting for it.
 */
internal class LogoutAction(
    private val scope: CoroutineScope,
    private val loginUser: User
) : () -> Unit {
    override fun invoke() {
        scope.launch { logoutUser(loginUser) }
    }
}
