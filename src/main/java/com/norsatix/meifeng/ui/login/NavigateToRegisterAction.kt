/*
 * A click handler that navigates to a route string the caller builds, passed to the controller
 * unchanged.
 */
package com.norsatix.meifeng.ui.login

import androidx.navigation.NavHostController

internal class NavigateToRegisterAction(
    private val navController: NavHostController,
    private val registerRoute: String
) : () -> Unit {
    override fun invoke() {
        navController.navigate(registerRoute)
    }
}
