package com.norsatix.meifeng.ui.home.me.setting

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.repository.Version
import com.norsatix.meifeng.data.repository.latestVersion

/**
 * About us: the app's version, the platform's latest version and its description; where the latest
 * is newer, a button downloads it and opens the installer.
 */
@Composable
fun UserAboutUsScreen(navController: NavHostController) {
    // Read before the view model: making it starts PlatformRepository's IO collector, which would
    // otherwise create the version states after this composition's snapshot, where reading throws.
    val latest = latestVersion
    val settingViewModel = viewModel<SettingViewModel>()
    val viewState by settingViewModel.state.collectAsState()
    val context = LocalContext.current
    // Version.parse may return null; without a parsed app version the download button never shows.
    val appVersion = Version.parse(stringResource(R.string.app_version))
    SettingPage(stringResource(R.string.setting_about_us), { navController.navigateUp() }, Modifier.padding(16.dp)) {
        Text(stringResource(R.string.setting_about_app_version, stringResource(R.string.app_version)))
        // Printed as major.middle.minor, for example 1.4.2.
        latest?.let { Text(stringResource(R.string.setting_about_latest_version, "${it.major}.${it.middle}.${it.minor}")) }
        viewState.versionDesc?.let { Text(it) }
        // Offered only when both versions are known and the platform's is strictly greater.
        if (latest != null && appVersion != null && latest > appVersion) {
            // Disabled while a download runs, so the installer cannot be fetched twice.
            Button(onClick = { settingViewModel.downloadAPK(context) }, enabled = !viewState.isDownload) {
                Text(stringResource(R.string.setting_about_download))
            }
        }
    }
    SettingErrorDialog(settingViewModel, viewState.errMsg)
}
