/*
 * A click handler that goes back one level by calling navigateUp on the controller.
 */
package com.norsatix.meifeng.ui.login

import androidx.navigation.NavHostController

internal class NavigateUpAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
