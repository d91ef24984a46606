/*
 * Provides two composable lambdas for a settings screen: a scrollable password-change form and a
 * top-bar refresh action. The form keeps both password entries and their validity flags in
 * rememberSaveable state, and the field composables update that state through setters. The warning
 * text and the button's enabled state are derived from those four values on each recomposition.
 * Submitting passes both strings to viewModel.changePassword.
 */
package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.generated.resources.Res
import app.generated.resources.change_password
import app.generated.resources.current_password
import app.generated.resources.new_password
import app.generated.resources.password_unchanged
import app.generated.resources.refresh
import app.ui3.CurrentPasswordField
import app.ui3.NewPasswordField
import app.ui3.VerticalSpacerMedium
import app.ui3.VerticalSpacerSmall
import org.jetbrains.compose.resources.stringResource

internal fun settingsScreenContent(viewModel: SettingsViewModel): @Composable (PaddingValues) -> Unit = {
    Column(
        modifier = Modifier.padding(it).fillMaxSize().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // rememberSaveable keeps these entries and flags across recomposition and saved-state
        // restoration. Destructuring gives each one a value and a setter to pass to the fields.
        val (currentPassword, setCurrentPassword) = rememberSaveable { mutableStateOf("") }
        val (newPassword, setNewPassword) = rememberSaveable { mutableStateOf("") }
        val (currentPasswordValid, setCurrentPasswordValid) = rememberSaveable { mutableStateOf(false) }
        val (newPasswordValid, setNewPasswordValid) = rememberSaveable { mutableStateOf(false) }
        // Both entries are valid but the new password equals the current one
        val samePassword = currentPasswordValid && newPasswordValid && currentPassword == newPassword
        VerticalSpacerSmall()
        Column {
            Text(stringResource(Res.string.current_password))
            CurrentPasswordField(currentPassword, setCurrentPassword, setCurrentPasswordValid, 0, null)
        }
        VerticalSpacerMedium()
        Column {
            Text(stringResource(Res.string.new_password))
            Column {
                NewPasswordField(newPassword, setNewPassword, setNewPasswordValid)
            }
        }
        VerticalSpacerMedium()
        // The red text is shown only when samePassword is true, for example when both fields are
        // valid and hold the same text. In that case the button below is also disabled.
        if (samePassword) {
            Text(stringResource(Res.string.password_unchanged), color = Color.Red)
            VerticalSpacerMedium()
        }
        // The button is enabled only when both flags are true and the strings differ. If both are
        // valid but equal, samePassword is true and the button stays off. Nothing here clears the
        // fields after onClick.
        Button(
            onClick = { viewModel.changePassword(currentPassword, newPassword) },
            modifier = Modifier.fillMaxWidth(0.8f),
            enabled = currentPasswordValid && newPasswordValid && !samePassword,
        ) {
            Text(stringResource(Res.string.change_password))
        }
        Spacer(Modifier.height(10.dp))
    }
}

/**
 * This action goes into a scaffold's RowScope. Tapping it calls viewModel.refresh and touches no
 * local state.
 */
internal fun settingsTopBarActions(viewModel: SettingsViewModel): @Composable RowScope.() -> Unit = {
    Button(onClick = { viewModel.refresh() }) {
        Text(stringResource(Res.string.refresh))
    }
}
