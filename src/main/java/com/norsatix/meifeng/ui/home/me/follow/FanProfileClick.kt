/*
 * Opens the fan's user space by navigating to the "userspace/" route followed by the fan's id.
 */
package com.norsatix.meifeng.ui.home.me.follow

import androidx.navigation.NavHostController
import com.norsatix.meifeng.data.entity.User

class FanProfileClick(
    private val navController: NavHostController,
    private val fan: User
) : () -> Unit {
    override fun invoke() = navController.navigate("userspace/${fan.id}")
}
