package com.norsatix.meifeng.ui.home.me.setting

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.MainDestinations

/**
 * Account and security: the password change and the account closure pages.
 */
@Composable
fun UserAccountSecureSettingScreen(navController: NavHostController) = SettingLinksPage(
    navController,
    R.string.setting_account_secure,
    listOf(
        R.string.setting_password to MainDestinations.USER_PASSWORD_SETTING,
        R.string.setting_account_closure to MainDestinations.ACCOUNT_CLOSURE
    )
)
