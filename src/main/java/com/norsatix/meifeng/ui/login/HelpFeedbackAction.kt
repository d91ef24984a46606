/*
 * Each invocation navigates to the help_feedback route, so it can serve directly as a click
 * handler.
 */
package com.norsatix.meifeng.ui.login

import androidx.navigation.NavHostController

internal class HelpFeedbackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("help_feedback")
    }
}
