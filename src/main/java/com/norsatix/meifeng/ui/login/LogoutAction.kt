package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.repository.Logout

private class LogoutAction(
    loginUser: User
) {
    private val loginUser: User
    suspend fun run() {
        Logout(this.loginUser.id)
    }

    init {
        this.loginUser = loginUser
    }
}
