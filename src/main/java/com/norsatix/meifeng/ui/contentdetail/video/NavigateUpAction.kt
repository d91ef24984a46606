package com.norsatix.meifeng.ui.contentdetail.video

import androidx.navigation.NavHostController

/**
 * Callback that asks the held navigation controller to navigate up one level.
 */
internal class NavigateUpAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
