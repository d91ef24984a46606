package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.repository.logout

private class LogoutAction(
    loginUser: User
) {
    private val loginUser: User
    suspend fun run() {
        logout(this.loginUser.id)
    }

    init {
        this.loginUser = loginUser
    }
}
