/*
 * Lays out the login form as a composable class: title, account and code input, an optional
 * password field, an agreement check, a login-type switch, status dialogs, the login button and a
 * footer link. The login type is local remembered state that decides which inputs appear and
 * whether the button is enabled. The view model's loading flow also gates the button and sets its
 * label. On leaving composition, a DisposableEffect compares the saved timestamp with the one
 * given at construction and may show a message.
 */
package app.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.AppConfig
import app.globals.LocalAppScope
import app.model.LoginType
import app.nav.Navigator
import app.notifications.LoginButtonLabel
import app.notifications.LoginTypeSwitchLabel
import app.notifications.NavigatorAction
import app.notifications.StateAction
import app.strings.AppStrings
import app.ui3.AccountInput
import app.ui3.PasswordInput
import app.ui3.Spacing
import app.ui3.StatusDialogs
import app.ui3.TipCheck
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource

/**
 * 登录屏幕内容
 */
class LoginScreen(
    val account: String,
    val onAccountChange: (String) -> Unit,
    val code: String,
    val onCodeChange: (String) -> Unit,
    val onLoginClick: (String) -> Unit,
    val password: String,
    val onPasswordChange: (String) -> Unit,
    val onPasswordSubmit: (String) -> Unit,
    val enabled: Boolean,
    val onToggle: (Boolean) -> Unit,
    val state: ComposeContentFactory,
    val autoLoginEnabled: Boolean,
    val allowPasswordFallback: Boolean,
    val allowVerifyFallback: Boolean,
    val scope: CoroutineScope,
    val timestampState: MutableState<Long?>,
    val navigator: Navigator,
    val savedTimestampState: MutableState<Long?>,
    val timestamp: Long?
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        Column(
            modifier = Modifier.padding(it).fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // IntrinsicSize.Min sizes this inner column to its children's minimum intrinsic width,
            // so the fillMaxWidth children below stretch to that width rather than the screen's.
            Column(
                modifier = Modifier.width(IntrinsicSize.Min),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(AppStrings.loginTitle),
                    modifier = Modifier.padding(top = 35.dp, bottom = 16.dp),
                    style = MaterialTheme.typography.headlineLarge
                )
                // Starts as Password, so the verify-code hint is hidden and the password field
                // shown on first composition. The remember call keeps the choice across
                // recompositions, but the choice is lost if this composable leaves.
                val loginType = remember { mutableStateOf(LoginType.Password) }
                if (loginType.value == LoginType.VerifyCode) {
                    Text(
                        stringResource(AppStrings.verifyCodeHint),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                AccountInput(account, onAccountChange, code, onCodeChange, onLoginClick)
                Spacing(8.dp)
                if (loginType.value == LoginType.Password) {
                    PasswordInput(password, onPasswordChange, onPasswordSubmit, 0, null)
                }
                TipCheck(
                    Modifier.fillMaxWidth().wrapContentWidth(Alignment.Start),
                    enabled,
                    onToggle
                )
                TextButton(
                    onClick = remember { StateAction(loginType, 3) },
                    modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.End),
                    enabled = false
                ) {
                    LoginTypeSwitchLabel(loginType)
                }
                Spacing(8.dp)
                StatusDialogs(state)
                Spacing(8.dp)

                // collectAsState re-reads the loading flow, so any change recomposes the button's
                // enabled state and label.
                val isLoading = state.isLoading.collectAsState().value

                // 按当前登录方式决定是否允许点击登录
                val shouldShowLoginButton = if (autoLoginEnabled && enabled && !isLoading) {
                    when (loginType.value) {
                        LoginType.AutoLogin -> allowPasswordFallback
                        LoginType.Password -> allowVerifyFallback
                        else -> true
                    }
                } else {
                    false
                }

                Button(
                    onClick = remember(state, scope, timestampState, account, code, password) {
                        LoginClickAction(state, scope, account, code, password, timestampState, loginType)
                    },
                    modifier = Modifier.fillMaxWidth().testTag("login"),
                    enabled = shouldShowLoginButton
                ) {
                    LoginButtonLabel(isLoading)
                }
                TextButton(
                    onClick = remember(navigator) { NavigatorAction(navigator, 7) },
                    content = LoginButtonContents.footerButtonContent
                )
                val message = stringResource(AppStrings.loginMessage)
                val localScope = LocalAppScope.current
                // Re-read on each recomposition, so dispose sees the latest user rather than the
                // one present when the effect started.
                val currentUser = rememberUpdatedState(AppConfig.currentUser())
                // Keyed on Unit, so the effect is set up once on entry and disposed only when the
                // screen leaves composition. The login message string is passed as the text the
                // dispose action shows.
                DisposableEffect(Unit) {
                    LoginDisposableEffect(timestamp, localScope, currentUser, savedTimestampState, message)
                }
            }
        }
    }
}
