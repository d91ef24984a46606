/*
 * Lays out a scrollable account form as an extension of AccountOpenContent, taking every value and
 * callback from that receiver and feeding them to shared input widgets in top-to-bottom order. A
 * submit button, enabled only when four validity flags agree, runs a UserSubmitAction built from
 * the current values, while errorState shows messages and system back goes to LocalBackAction.
 */
package app.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.activity.compose.BackHandler
import app.navigation.LocalBackAction
import app.strings.StringResources4
import app.ui3.AccountOpenPasswordField
import app.ui3.AvatarImage
import app.ui3.BirthdayPicker
import app.ui3.GenderSelectorContent
import app.ui3.NicknameInputField
import app.ui3.ShowMessageEffect
import app.ui3.SpamDisclaimerCheckbox
import app.ui3.VerticalSpacer
import app.ui3.VerticalSpacerMedium

@Composable
fun AccountOpenContent.Content(padding: PaddingValues) {
    // Remembered per errorState, so the avatar gets the same callback instance across
    // recompositions until errorState changes.
    val onError = remember(errorState) { errorState::setError }
    // imePadding sits before verticalScroll so the scroll area ends above the keyboard and the
    // lower fields stay reachable.
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).imePadding().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AvatarImage(title, titleContent, onError, null)
        8f.VerticalSpacer()
        NicknameInputField(fieldLabel, fieldOnChange, fieldTrailing, null)
        8f.VerticalSpacer()
        // Every edit calls inputChange and then inputBlur with the same text, so both run on each
        // keystroke.
        OutlinedTextField(
            value = inputValue,
            onValueChange = {
                inputChange(it)
                inputBlur(it)
            },
            modifier = Modifier.testTag("OpsAccountOpenId"),
            placeholder = CoverPreviewDefaults.accountIdPlaceholder,
            singleLine = true,
        )
        8f.VerticalSpacer()
        AccountOpenPasswordField(
            label = supportingText,
            value = supportingLeading,
            trailingIcon = supportingTrailing,
        )
        8f.VerticalSpacer()
        SpamDisclaimerCheckbox(
            text = helperText,
            checked = helperLeading,
            onCheckedChange = helperTrailing,
        )
        GenderSelectorContent(checked = checked, onCheckedChange = checkedChange)
        BirthdayPicker(
            value = footerLayout,
            onChange = footerContent,
            modifier = Modifier.padding(horizontal = 30.dp),
        )
        VerticalSpacerMedium()
        // One false flag, say termsAccepted false with the other three true, leaves the button
        // disabled.
        val canSubmit = nameValid && emailValid && passwordValid && termsAccepted
        // Rebuilt on each recomposition, so the action carries the field values from the latest
        // composition.
        Button(
            onClick = UserSubmitAction(
                registerViewModel = errorState,
                email = inputValue,
                nickname = fieldLabel,
                password = helperText,
                gender = checked,
                birthday = footerLayout,
                profileImageUrl = supportingText,
                coverImageUrl = title,
            ),
            modifier = Modifier.width(TextFieldDefaults.MinWidth).testTag("RegisterButton"),
            enabled = canSubmit,
            content = CoverPreviewDefaults.primaryButtonText,
        )
        200f.VerticalSpacer()
        // Collects messageFlow as state so new messages are shown through errorState while this
        // content is composed.
        errorState.ShowMessageEffect(StringResources4.messageFlow.value.collectAsState())
        val backAction = LocalBackAction.current
        // Overrides system back while composed and delegates to the back action read from the
        // composition just above.
        BackHandler {
            backAction()
        }
    }
}
