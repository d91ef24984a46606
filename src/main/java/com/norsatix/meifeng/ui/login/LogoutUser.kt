/*
 * Suspends while the repository logs out the account identified by the user's id.
 */
package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.repository.logout

internal suspend fun logoutUser(loginUser: User) {
    logout(loginUser.id)
}
