package com.norsatix.meifeng.ui.home.me.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R

/**
 * General settings: the dark mode page and the switches for auto full screen playback, screen
 * casting, full screen portrait videos and recommendations; submitting saves the settings and goes back.
 */
@Composable
fun GeneralSetting(navController: NavHostController, onBack: () -> Unit) {
    // Created through viewModel(), so inside a navigation destination it belongs to that back
    // stack entry and not to other settings pages.
    val settingViewModel = viewModel<SettingViewModel>()
    val viewState by settingViewModel.state.collectAsState()
    // Keyed on isEnd, so it goes back once, when the view model reports the settings saved.
    LaunchedEffect(viewState.isEnd) {
        if (viewState.isEnd) onBack()
    }
    SettingPage("通用设置", onBack, actions = {
        TextButton(onClick = settingViewModel::postSetting, enabled = !viewState.isSending) {
            Text(stringResource(R.string.submit))
        }
    }) {
        Text(
            "深色模式",
            Modifier.fillMaxWidth().clickable(onClick = GeneralSettingNavigateDarkMode(navController)).padding(16.dp)
        )
        // Each entry is a label, the switch's value from the view state and the handler for a
        // change; the values go to the server only on submit.
        listOf(
            Triple("自动全屏播放", viewState.autoFullScreen, AutoFullScreenToggle(settingViewModel)),
            Triple("投屏设置", viewState.auto, settingViewModel::setAuto),
            Triple("竖屏视频全屏显示", viewState.normalMode, settingViewModel::setNormalMode),
            Triple("是否推荐", viewState.recommend, settingViewModel::setRecommend),
        ).forEach { (label, checked, onChange) ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(label, Modifier.weight(1f))
                // The switch only shows the view state, so a change appears once the handler
                // updates that state.
                Switch(checked = checked, onCheckedChange = onChange)
            }
        }
    }
    // Placed after SettingPage, so the dialog draws over the page.
    SettingErrorDialog(settingViewModel, viewState.errMsg)
}

/** The view model's error [message], if any, in a dialog; dismissing or confirming clears it. */
@Composable
internal fun SettingErrorDialog(settingViewModel: SettingViewModel, message: String?) {
    // No message means no dialog.
    message?.let {
        AlertDialog(
            onDismissRequest = GeneralSettingErrorDismissRequest(settingViewModel),
            confirmButton = {
                TextButton(onClick = GeneralSettingErrorConfirmClick(settingViewModel)) { Text(stringResource(R.string.confirm)) }
            },
            text = { Text(it) }
        )
    }
}
