/*
 * Composable lambda object that draws a BackButton; pressing it calls navigateUp on the held
 * controller.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.norsatix.meifeng.ui.home.me.BackButton

//되돌리기버튼 content
class RegisterBackButtonContent(private val navController: NavHostController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BackButton(onBack = {navController.navigateUp()})
    }
}
