/*
 * Composable bar content that shows a BackButton; pressing it calls navigateUp on the given
 * controller through UserAgreementBackNavigateLambda.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.norsatix.meifeng.ui.home.me.BackButton

internal class UserAgreementBarContent(private val navController: NavHostController) {
    @Composable
    fun Content() {
        BackButton(onBack = UserAgreementBackNavigateLambda(navController))
    }
}
