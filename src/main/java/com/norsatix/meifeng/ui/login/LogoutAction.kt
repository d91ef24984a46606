/*
 * Logout handler whose invoke launches logoutUser for the captured user in the given scope and
 * returns at once. Its run method instead suspends while calling the repository's logout with the
 * user's id.
 */
package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.repository.logout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LogoutAction(
    private val scope: CoroutineScope,
    loginUser: User
) : () -> Unit {
    private val loginUser: User
    override fun invoke() {
        scope.launch { logoutUser(loginUser) }
    }

    suspend fun run() {
        logout(this.loginUser.id)
    }

    init {
        this.loginUser = loginUser
    }
}
