package com.norsatix.meifeng.ui.home.me.setting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.navigation.NavHostController
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.entity.Login
import com.norsatix.meifeng.ui.MainDestinations

/**
 * Account and security: the password change, the one-key login with the stored login's phone and
 * the account closure pages.
 */
@Composable
fun UserAccountSecureSettingScreen(navController: NavHostController) = SettingLinksPage(
    navController,
    R.string.setting_account_secure,
    listOfNotNull(
        R.string.setting_password to MainDestinations.USER_PASSWORD_SETTING,
        storedLogin()?.let { R.string.setting_one_key_login to "${MainDestinations.ONE_KEY_LOGIN}/${it.phoneNum}/${it.phoneArea}" },
        R.string.setting_account_closure to MainDestinations.ACCOUNT_CLOSURE
    )
)

/** The stored login (its phone and area code): null until it is read, and while none is stored. */
@Composable
private fun storedLogin(): Login? =
    produceState<Login?>(initialValue = null) { value = Graph.userRepository.getLogins().firstOrNull() }.value
