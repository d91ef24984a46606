/*
 * Back callback that calls navigateUp on the held NavHostController.
 */
package com.norsatix.meifeng.ui.login

import androidx.navigation.NavHostController

internal class PrivacyPolicyBackNavigateLambda(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
