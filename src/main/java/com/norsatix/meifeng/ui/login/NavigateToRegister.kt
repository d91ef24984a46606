/*
 * Click handler that navigates to the "register_route" destination.
 */
package com.norsatix.meifeng.ui.login

import androidx.navigation.NavHostController

internal class NavigateToRegister(private val navController: NavHostController) :
    Function0<Unit> {
    override fun invoke() {
        navController.navigate("register_route")
    }
}
