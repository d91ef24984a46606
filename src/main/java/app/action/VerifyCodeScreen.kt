/*
 * Lays out a registration form in one scrolling column inside AppScaffold. Each field value,
 * validity flag and callback comes from the caller, and every edit goes back through an
 * on...Change callback, so the caller holds the form state and recomposes the screen with new
 * values. The register button uses four validity flags to decide whether it is enabled. When
 * clicked, it uses the terms flag to decide which callback gets the shared dialog state.
 */
package app.action

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import h0.F0_2
import h0.b_2
import M0.s6_2

/**
 * The only state remembered here is the scroll position; everything else shown is exactly what the
 * caller passes in.
 */
@Composable
internal fun VerifyCodeScreen(
    headerImageUrl: String,
    onHeaderImageUrlChange: (String) -> Unit,
    registerViewModel: RegisterViewModel,
    phone: String,
    onPhoneChange: (String) -> Unit,
    onSendCode: (String) -> Unit,
    nickname: String,
    onNicknameChange: (String) -> Unit,
    onNicknameClear: (String) -> Unit,
    pwdToShow: String,
    onPwdToShowChange: (String) -> Unit,
    onConfirmPwdChange: (String) -> Unit,
    intro: String,
    onIntroChange: (String) -> Unit,
    onIntroClear: (String) -> Unit,
    selectedGender: Boolean?,
    onGenderSelected: (Boolean?) -> Unit,
    tabItems: List<String>,
    onTabSelected: (Int) -> Unit,
    agreedToTerms: Boolean,
    onTermCheckedChange: (Boolean) -> Unit,
    onRegister: (MutableState<Boolean>) -> Unit,
    termsDialogState: MutableState<Boolean>,
    onTermsRequired: (MutableState<Boolean>) -> Unit,
    isCcValid: Boolean,
    isPinValid: Boolean,
    isPwdLongEnough: Boolean,
    pwdMatch: Boolean,
) {
    // The column is inset by the padding AppScaffold supplies and scrolls vertically, so the whole
    // form stays reachable when it is taller than the screen.
    AppScaffold { paddingValues ->

        Column(
            modifier = b_2.I(Modifier.fillMaxSize().padding(paddingValues), b_2.g_2)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Avatar errors go to registerViewModel.setError; this is the only place the screen
            // uses the view model directly.
            AvatarImage(
                headerImageUrl = headerImageUrl,
                onHeaderImageUrlChange = onHeaderImageUrlChange,
                onError = registerViewModel::setError
            )
            VerticalSpacer(8f)
            // The country code is fixed at "86" and its change callback does nothing, so the code
            // cannot be edited here; isCcValid still comes from the caller.
            PhoneNumberField(
                cc = "86",
                onCcChange = {},
                phone = phone,
                onPhoneChange = onPhoneChange,
                onSend = onSendCode,
            )
            NicknameInputField(
                nickname = nickname,
                onNickNameChange = onNicknameChange,
                onClear = onNicknameClear
            )
            VerticalSpacer(8f)
            // Only the password value is passed in; the confirmation field receives just a change
            // callback and no value.
            PasswordConfirmFields(
                password = pwdToShow,
                onPasswordChange = onPwdToShowChange,
                onConfirmPasswordChange = onConfirmPwdChange,
            )
            VerticalSpacer(8f)
            IntroInputField(
                text = intro,
                onTextChange = onIntroChange,
                onClear = onIntroClear
            )
            // selectedGender is a nullable Boolean passed through unchanged, and the callback also
            // accepts null.
            GenderSelectorContent(selectedGenderText = selectedGender, onGenderChange = onGenderSelected)
            // Select gender
            AuthorList(
                items = tabItems,
                onSelectionChange = onTabSelected,
                modifier = Modifier.padding(horizontal = 30.dp)
            )
            Divider()
            // The checkbox shows agreedToTerms and reports changes upward; the button reads the
            // same value when it is clicked.
            TermsOfServiceCheckbox(
                checked = agreedToTerms,
                onCheckedChange = onTermCheckedChange
            )
            Divider()
            // Enabled only when isCcValid, isPinValid, isPwdLongEnough and pwdMatch are all true.
            // On click, agreedToTerms chooses the path, and both paths receive the same
            // termsDialogState. Example: all four flags true and terms unchecked sends the click
            // to onTermsRequired.
            Button(
                onClick = {
                    if (agreedToTerms) onRegister(termsDialogState) else onTermsRequired(termsDialogState)
                },
                modifier = F0_2.s(Modifier, s6_2.c).testTag("RegisterButton"),
                enabled = isCcValid && isPinValid && isPwdLongEnough && pwdMatch,
                content = { RegisterButtonLabel() }
            )
            // Trailing space leaves room below the button at the end of the scroll.
            VerticalSpacer(200f)
        }
    }
}
