package com.norsatix.meifeng.ui.home.me.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.MainDestinations

/**
 * Account and security: the password change and the account closure pages.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserAccountSecureSettingScreen(navController: NavHostController) {
    Scaffold(topBar = {
        CenterAlignedTopAppBar(
            title = { Text(stringResource(R.string.setting_account_secure)) },
            navigationIcon = { GeneralSettingBackButton { navController.navigateUp() }.Content() },
            windowInsets = WindowInsets(0)
        )
    }) { padding ->
        Column(Modifier.padding(padding)) {
            listOf(
                R.string.setting_password to MainDestinations.USER_PASSWORD_SETTING,
                R.string.setting_account_closure to MainDestinations.ACCOUNT_CLOSURE
            ).forEach { (text, route) ->
                Text(
                    stringResource(text),
                    Modifier.fillMaxWidth().clickable { navController.navigate(route) }.padding(16.dp)
                )
            }
        }
    }
}
