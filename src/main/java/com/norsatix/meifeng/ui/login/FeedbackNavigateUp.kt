/*
 * Wraps navController.navigateUp() as a callback with no arguments for click handlers.
 */
package com.norsatix.meifeng.ui.login

import androidx.navigation.NavHostController

class FeedbackNavigateUp(private val navController: NavHostController) : (() -> Unit)
{
    override fun invoke()
    {
        navController.navigateUp()
    }

}
