package com.norsatix.meifeng.ui.home.me.setting

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.repository.loginUser
import com.norsatix.meifeng.ui.login.logoutUser

/**
 * Account closure: confirming asks the server to close the logged-in user's account; once it is
 * closed the user is logged out and the page goes back, a refusal shows its message.
 */
@Composable
fun AccountClosureScreen(navController: NavHostController) {
    val settingViewModel = viewModel<SettingViewModel>()
    val viewState by settingViewModel.state.collectAsState()
    // Once the closure ends, the current user, if any, is logged out and the page leaves. Keyed on
    // isEnd, so this runs once per change.
    LaunchedEffect(viewState.isEnd) {
        if (viewState.isEnd) {
            loginUser?.let { logoutUser(it) }
            navController.navigateUp()
        }
    }
    SettingPage(stringResource(R.string.setting_account_closure), { navController.navigateUp() }, Modifier.padding(16.dp)) {
        // Disabled while the request is sending. Tapping with nobody logged in does nothing.
        Button(
            onClick = { loginUser?.let { settingViewModel.accountCancellation(it.id) } },
            enabled = !viewState.isSending
        ) { Text(stringResource(R.string.confirm)) }
    }
    // Shows the refusal message held in errMsg.
    SettingErrorDialog(settingViewModel, viewState.errMsg)
}
