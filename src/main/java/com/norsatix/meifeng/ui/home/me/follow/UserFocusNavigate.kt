/*
 * Click handler that opens the user space route for followUser, so id 42 navigates to
 * "userspace/42".
 */
package com.norsatix.meifeng.ui.home.me.follow

import androidx.navigation.NavHostController

import com.norsatix.meifeng.data.entity.User

internal class UserFocusNavigate(
    private val navController: NavHostController,
    private val followUser: User,
) : () -> Unit {
    override fun invoke() {
        this.navController.navigate("userspace/${this.followUser.id}")
    }
}
