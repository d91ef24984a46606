package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.repository.Logout

/**
 * Logs out by the user's id only.
 */
internal suspend fun logoutUser(loginUser: User) {
    Logout(loginUser.id)
}
