package com.norsatix.meifeng.ui.home.me.setting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.login.RequireLogin

/**
 * Password change: the old and the new password, each hidden until its eye is tapped; a change the
 * server accepts goes back, a refused one shows its message.
 */
@Composable
fun PasswordSetting(onBack: () -> Unit) = RequireLogin {
    val settingViewModel = viewModel<SettingViewModel>()
    val viewState by settingViewModel.state.collectAsState()
    // The texts and eye toggles survive recreation, so a half-typed change is kept.
    val pwdOld = rememberSaveable { PasswordOldText() }
    val pwdNew = rememberSaveable { PasswordNewText() }
    val oldVisible = rememberSaveable { PasswordOldVisible() }
    val newVisible = rememberSaveable { PasswordNewVisible() }
    // Goes back once, when the view model reports the change done.
    LaunchedEffect(viewState.isEnd) {
        if (viewState.isEnd) onBack()
    }
    Scaffold(topBar = { PasswordSettingTopBar(onBack).Content() }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            PasswordField(pwdOld, oldVisible, "旧密码")
            PasswordField(pwdNew, newVisible, "新密码")
            // Rebuilt on every text change, so the action always gets the current values; both
            // fields must be non-empty and no request running.
            Button(
                onClick = PasswordChangeAction(settingViewModel, pwdOld.value, pwdNew.value),
                enabled = !viewState.isSending && pwdOld.value.isNotEmpty() && pwdNew.value.isNotEmpty()
            ) { Text(stringResource(R.string.confirm)) }
        }
    }
    // Outside the Scaffold, so the dialog draws over the page.
    SettingErrorDialog(settingViewModel, viewState.errMsg)
}

@Composable
private fun PasswordField(text: MutableState<String>, visible: MutableState<Boolean>, label: String) {
    OutlinedTextField(
        value = text.value,
        onValueChange = { text.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconButton(onClick = { visible.value = !visible.value }) {
                // The icon shows the current state: open eye while visible.
                Icon(if (visible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff, null)
            }
        }
    )
}
