/*
 * A callback that opens the dark_mode_setting route on the given controller.
 */
package com.norsatix.meifeng.ui.home.me.setting

import androidx.navigation.NavHostController

class GeneralSettingNavigateDarkMode(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // The route must match a destination in the controller's graph, otherwise navigate throws.
        navController.navigate("dark_mode_setting")
    }
}
