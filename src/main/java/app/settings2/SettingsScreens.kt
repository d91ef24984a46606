/*
 * Builds the Compose screens of the settings area: the about page, account and security, dark
 * mode, general settings, account switching, info and detail pages, reusable list rows and the
 * app-update dialog. Each screen reads shared objects from composition locals (navigation helper,
 * coroutine scope, back action, the app-user view model) and passes them to a content composable.
 * Fixed slot content such as top bars, titles and labels comes from the prebuilt ComposableLambda
 * fields. Screens backed by a view model collect its uiState as Compose state, so changes
 * recompose them. The about screen opens the update dialog, which reads the latest version from
 * RemoteRepository, and performAutoLoginFlow is a suspend helper that wraps a session request in
 * loading callbacks.
 */
package app.settings2

import account.AccountInfo
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.actions.ActionButtons
import components.DocumentScreen
import components.DocumentType
import components.SmallSpacer
import components.ViewModelDialogHost
import components.ViewModelMessageHost
import components.ViewModelScaffold
import components.ViewModelToastHost
import app.config.AppSettings
import debug.AppDebugFlags
import dialogs.LoadingDialog
import K1.r0_2
import layouts.StaticScreen
import model.UserEntity
import navigation.LocalBackAction
import navigation.LocalCoroutineScope
import navigation.LocalNavHelper
import p1.u_2
import result.ErrorResult
import result.SuccessResult
import screens.ScreenLambdas
import theme.AppTheme
import update.RemoteRepository
import versions.versionStatusOf
import viewmodels.LocalAppUser

/**
 * Compose UI definitions for settings screens.
 *
 * The @Composable functions emit UI and must be invoked from a Composition.
 */
object SettingsScreens {

    /**
     * Each field wraps one instance of SettingsSingletons, ScreenLambdas or SettingsLambdas in a
     * ComposableLambda with a fixed key and tracking turned off. Screens hand the same object to a
     * slot on every recomposition, so no new lambda is allocated each time.
     */
    @JvmField val aboutUsLambda: ComposableLambda = composableLambdaInstance(-1104386785, false, SettingsSingletons(0))
    @JvmField val accountAndSecureLambda: ComposableLambda = composableLambdaInstance(995351645, false, SettingsSingletons(9))
    @JvmField val settingsTopBarLambda: ComposableLambda = composableLambdaInstance(-11012252, false, SettingsSingletons(10))
    /**
     * Although the name says fab, AboutUsScreen passes this as its bottom bar.
     */
    @JvmField val settingsFabLambda: ComposableLambda = composableLambdaInstance(-944366589, false, SettingsSingletons(1))
    @JvmField val communityNormLambda: ComposableLambda = composableLambdaInstance(-1220705075, false, SettingsSingletons(2))
    @JvmField val darkModeLambda: ComposableLambda = composableLambdaInstance(-756032764, false, SettingsSingletons(3))
    @JvmField val generalSettingLambda: ComposableLambda = composableLambdaInstance(1716112329, false, SettingsSingletons(4))
    @JvmField val loadingDialogLambda: ComposableLambda = composableLambdaInstance(250889925, false, SettingsSingletons(5))
    /**
     * The number is a constructor argument of the class it is passed to, so ScreenLambdas(6) here
     * and SettingsSingletons(6) on privacyPolicyLambda create instances of different classes.
     */
    @JvmField val disclaimerLambda: ComposableLambda = composableLambdaInstance(-309798549, false, ScreenLambdas(6))
    @JvmField val privacyPolicyLambda: ComposableLambda = composableLambdaInstance(1257812614, false, SettingsSingletons(6))
    @JvmField val showTermsOfService: ComposableLambda = composableLambdaInstance(697124140, false, ScreenLambdas(7))
    @JvmField val settingItemLambda: ComposableLambda = composableLambdaInstance(-1970747973, false, ScreenLambdas(8))
    @JvmField val settingsHeader: ComposableLambda = composableLambdaInstance(717385124, false, ScreenLambdas(9))
    @JvmField val settingsFooter: ComposableLambda = composableLambdaInstance(-1235983486, false, ScreenLambdas(10))
    @JvmField val settingsDivider: ComposableLambda = composableLambdaInstance(-2032413013, false, ScreenLambdas(11))
    /**
     * Supplies the title slot of UpdateAppDialog.
     */
    @JvmField val updateDialogTitle: ComposableLambda = composableLambdaInstance(-1501910220, false, SettingsSingletons(7))
    @JvmField val settingsBackIcon: ComposableLambda = composableLambdaInstance(1550407527, false, SettingsSingletons(8))
    @JvmField val performAutoLogin: ComposableLambda = composableLambdaInstance(2067372715, false, SettingsSingletons(11))
    @JvmField val accountSectionTitle: ComposableLambda = composableLambdaInstance(-1621819799, false, SettingsSingletons(12))
    /**
     * Although the name says fab, AccountAndSecureScreen passes this as its top bar.
     */
    @JvmField val accountAndSecureFab: ComposableLambda = composableLambdaInstance(-2108619344, false, SettingsSingletons(13))
    @JvmField val passwordItemLabel: ComposableLambda = composableLambdaInstance(180574461, false, SettingsSingletons(14))
    @JvmField val phoneItemLabel: ComposableLambda = composableLambdaInstance(1804794299, false, SettingsSingletons(15))
    @JvmField val emailItemLabel: ComposableLambda = composableLambdaInstance(-827278462, false, SettingsSingletons(16))
    @JvmField val securityNotice: ComposableLambda = composableLambdaInstance(-686919185, false, ScreenLambdas(12))
    @JvmField val securityHint: ComposableLambda = composableLambdaInstance(-1496023944, false, ScreenLambdas(13))
    /**
     * Shown as the whole content of SettingsFabScreen through StaticScreen.
     */
    @JvmField val settingsFabContent: ComposableLambda = composableLambdaInstance(1564784568, false, SettingsSingletons(17))
    @JvmField val deleteAccountLabel: ComposableLambda = composableLambdaInstance(1822395055, false, SettingsSingletons(18))
    @JvmField val logoutLabel: ComposableLambda = composableLambdaInstance(1841936177, false, SettingsSingletons(19))
    @JvmField val generalTopBarLambda: ComposableLambda = composableLambdaInstance(1964780298, false, SettingsSingletons(20))
    @JvmField val languageItemLabel: ComposableLambda = composableLambdaInstance(-529084660, false, SettingsSingletons(21))
    @JvmField val cacheItemLabel: ComposableLambda = composableLambdaInstance(76690122, false, SettingsSingletons(22))
    @JvmField val generalSettingHint: ComposableLambda = composableLambdaInstance(56180721, false, ScreenLambdas(14))
    @JvmField val notificationItemLabel: ComposableLambda = composableLambdaInstance(595379291, false, SettingsSingletons(23))
    @JvmField val fontSizeItemLabel: ComposableLambda = composableLambdaInstance(-919323746, false, SettingsSingletons(24))
    @JvmField val themeItemLabel: ComposableLambda = composableLambdaInstance(-1686462986, false, SettingsSingletons(25))
    @JvmField val versionItemLabel: ComposableLambda = composableLambdaInstance(-820376659, false, SettingsSingletons(26))
    @JvmField val feedbackItemLabel: ComposableLambda = composableLambdaInstance(-227300565, false, SettingsSingletons(27))
    @JvmField val aboutItemLabel: ComposableLambda = composableLambdaInstance(-1595761175, false, SettingsSingletons(28))
    @JvmField val navBarTopBar: ComposableLambda = composableLambdaInstance(-1491378000, false, SettingsSingletons(29))
    @JvmField val navBarContent: ComposableLambda = composableLambdaInstance(254451205, false, ScreenLambdas(15))
    /**
     * The SettingsLambdas arguments cover 0 to 16 but not in field order: 5 and 6 are used further
     * down, at switchAccountIcon and infoPageContent.
     */
    @JvmField val switchAccountTitle: ComposableLambda = composableLambdaInstance(1036387198, false, SettingsLambdas(0))
    @JvmField val addAccountLabel: ComposableLambda = composableLambdaInstance(1812634752, false, SettingsLambdas(1))
    @JvmField val removeAccountLabel: ComposableLambda = composableLambdaInstance(-409584487, false, SettingsLambdas(2))
    @JvmField val detailPageContent: ComposableLambda = composableLambdaInstance(1267855651, false, SettingsLambdas(3))
    @JvmField val settingScreenTitle: ComposableLambda = composableLambdaInstance(-2067065183, false, SettingsLambdas(4))
    @JvmField val settingScreenIcon: ComposableLambda = composableLambdaInstance(-172731297, false, SettingsLambdas(7))
    @JvmField val settingScreenLambda: ComposableLambda = composableLambdaInstance(697237670, false, SettingsLambdas(8))
    @JvmField val accountItemLabel: ComposableLambda = composableLambdaInstance(-2071908367, false, SettingsLambdas(9))
    @JvmField val generalItemLabel: ComposableLambda = composableLambdaInstance(1005200963, false, SettingsLambdas(10))
    /**
     * Every SettingItem row shares this one trailing content.
     */
    @JvmField val settingItemTrailing: ComposableLambda = composableLambdaInstance(-1185324516, false, SettingsLambdas(11))
    @JvmField val darkModeItemLabel: ComposableLambda = composableLambdaInstance(916925327, false, SettingsLambdas(12))
    @JvmField val updateItemLabel: ComposableLambda = composableLambdaInstance(-396904559, false, SettingsLambdas(13))
    @JvmField val switchAccountIcon: ComposableLambda = composableLambdaInstance(654832938, false, SettingsLambdas(5))
    @JvmField val settingsEmptyState: ComposableLambda = composableLambdaInstance(-1012225074, false, ScreenLambdas(16))
    @JvmField val infoPageContent: ComposableLambda = composableLambdaInstance(534161588, false, SettingsLambdas(6))
    @JvmField val updateConfirmLabel: ComposableLambda = composableLambdaInstance(1858143603, false, SettingsLambdas(14))
    @JvmField val updateDismissLabel: ComposableLambda = composableLambdaInstance(450417653, false, SettingsLambdas(15))
    /**
     * SwitchAccountScreen passes this to ViewModelScaffold in the same position where the
     * dark-mode and general screens pass their top bars.
     */
    @JvmField val switchAccountLambda: ComposableLambda = composableLambdaInstance(138752206, false, SettingsLambdas(16))
    @JvmField val updateLoadingText: ComposableLambda = composableLambdaInstance(-1297098043, false, ScreenLambdas(17))

    /**
     * Holds two saveable flags: one decides whether the update dialog is shown, the other keys the
     * update check. rememberSaveable keeps both across configuration changes, so a dialog that was
     * open before a rotation opens again afterwards.
     */
    @Composable
    fun AboutUsScreen() {
        val localService = r0_2.e.current
        val coroutineScope = LocalCoroutineScope.current
        val navigationHelper = LocalNavHelper.current
        val viewModel = LocalAppUser.current
        // The destructured setter goes both to AboutUsContent, which can open the dialog, and to
        // UpdateAppDialog, which can close it.
        val (showUpdateDialog, setShowUpdateDialog) = rememberSaveable { mutableStateOf(false) }
        val updateCheckState = rememberSaveable { mutableStateOf(false) }
        val updateCheck = updateCheckState.value
        // The effect restarts each time updateCheckState's value changes. checkForUpdate receives
        // the state holder, not the Boolean read above, so it can write the flag this effect is
        // keyed on.
        LaunchedEffect(updateCheck) {
            checkForUpdate(viewModel, updateCheckState)
        }
        Scaffold(
            modifier = Modifier.testTag("AboutUsScreen"),
            topBar = settingsTopBarLambda,
            bottomBar = settingsFabLambda,
        ) { padding ->
            AboutUsContent(padding, setShowUpdateDialog, coroutineScope, navigationHelper, localService)
        }
        // While the update dialog is open, the toast and message hosts leave the composition, so
        // view-model toasts and messages are not drawn over the dialog.
        if (showUpdateDialog) {
            UpdateAppDialog(setShowUpdateDialog)
        } else {
            ViewModelToastHost(viewModel)
            ViewModelMessageHost(viewModel)
        }
    }

    @Composable
    fun AccountAndSecureScreen() {
        val navigationHelper = LocalNavHelper.current
        Scaffold(
            modifier = Modifier.testTag("AccountAndSecureScreen"),
            topBar = accountAndSecureFab,
        ) { padding ->
            AccountAndSecureContent(padding, navigationHelper)
        }
    }

    @Composable
    fun SettingsFabScreen() {
        StaticScreen(settingsFabContent)
    }

    @Composable
    fun AccountCard(
        account: UserEntity,
        modifier: Modifier = Modifier,
        autoLogin: (UserEntity) -> Unit,
        deleteAutoLogin: (UserEntity) -> Unit,
    ) {
        // The whole row is clickable, including the account info, so tapping it calls autoLogin
        // with this account even when it is already the logged-in one.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clickable { autoLogin(account) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AccountInfo(account, false)
            // The weighted spacer takes all free width, which pushes the remove button or the
            // check icon to the row's end.
            Spacer(Modifier.weight(1f))
            // Other accounts can be removed; the logged-in one is marked with a check.
            if (AppSettings.loginUserId != account.id) {
                // The lambda captures this row's account, so the delete callback only ever
                // receives the account shown in this row.
                ActionButtons.ConfirmDialog({ deleteAutoLogin(account) })
            } else {
                Icon(
                    Icons.Filled.Check,
                    contentDescription = if (AppDebugFlags.enabled) "loginUserId:" + AppSettings.loginUserId else null,
                    tint = u_2.g_2,
                )
                SmallSpacer()
            }
        }
    }

    @Composable
    fun CommunityNormScreen() {
        DocumentScreen(DocumentType.CommunityNorm)
    }

    @Composable
    fun DarkModeSettingScreen() {
        val viewModel = LocalAppUser.current
        // Both theme flags come from one collected uiState. A change to either recomposes the
        // screen and gives DarkModeOptions fresh values.
        val uiState by viewModel.uiState.collectAsState()
        val followSystemTheme = uiState.followSystemTheme
        val darkTheme = uiState.darkTheme
        ViewModelScaffold(
            viewModel,
            Modifier.testTag("DarkModeSettingScreen"),
            { DarkModeTopBar(viewModel) },
        ) { padding ->
            DarkModeOptions(padding, followSystemTheme, viewModel, darkTheme)
        }
        ViewModelDialogHost(viewModel, null)
    }

    @Composable
    fun GeneralSettingScreen() {
        val navigationHelper = LocalNavHelper.current
        val backAction = LocalBackAction.current
        val viewModel = LocalAppUser.current
        // uiState is kept as a State object instead of being delegated with by. The .value reads
        // then happen inside GeneralSettingContent rather than in this function.
        val uiState = viewModel.uiState.collectAsState()
        ViewModelScaffold(
            viewModel,
            Modifier.testTag("GeneralSettingScreen"),
            generalTopBarLambda,
        ) { padding ->
            GeneralSettingContent(padding, navigationHelper, viewModel, uiState)
        }
        // While this screen is shown, system back is intercepted and handed to leaveGeneralSetting
        // together with backAction. Without the handler, back would leave the screen without
        // calling leaveGeneralSetting.
        BackHandler { leaveGeneralSetting(viewModel, backAction) }
    }

    @Composable
    fun SettingsTheme() {
        AppTheme(false, false) { SettingScreen() }
    }

    @Composable
    fun SettingsNavBar() {
        val navigationHelper = LocalNavHelper.current
        Scaffold(topBar = navBarTopBar, content = navBarContent)
    }

    @Composable
    fun InfoPageScreen() {
        StaticScreen(infoPageContent)
    }

    @Composable
    fun DetailPageScreen() {
        StaticScreen(detailPageContent)
    }

    /**
     * A null leadingContent leaves the leading slot empty. Clicks anywhere on the row call
     * onClick.
     */
    @Composable
    fun SettingItem(text: String, leadingContent: (@Composable () -> Unit)? = null, onClick: () -> Unit) {
        ListItem(
            headlineContent = { Text(text) },
            modifier = Modifier.clickable { onClick() },
            leadingContent = leadingContent,
            trailingContent = settingItemTrailing,
        )
    }

    @Composable
    fun SwitchSettingItem(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        // The switch is controlled: it shows only the checked value it is given. onCheckedChange
        // must update whatever state feeds checked, or the switch does not move. The row itself is
        // not clickable.
        ListItem(
            headlineContent = { Text(text) },
            supportingContent = { },
            trailingContent = { Switch(checked = checked, onCheckedChange = onCheckedChange) },
        )
    }

    @Composable
    fun SettingScreen() {
        val navigationHelper = LocalNavHelper.current
        val backAction = LocalBackAction.current
        // This scope belongs to SettingScreen's composition and is cancelled when the screen
        // leaves it, unlike the shared LocalCoroutineScope used by AboutUsScreen.
        val coroutineScope = rememberCoroutineScope()
        Scaffold(
            modifier = Modifier.testTag("SettingScreen"),
            topBar = settingScreenLambda,
        ) { padding ->
            SettingContent(padding, navigationHelper, coroutineScope, backAction)
        }
    }

    @Composable
    fun SwitchAccountScreen() {
        val navigationHelper = LocalNavHelper.current
        // viewModel keeps one SwitchAccountViewModel per ViewModelStoreOwner. The initializer runs
        // only when none exists, so recompositions and configuration changes reuse the same
        // instance and its state.
        val viewModel = viewModel { SwitchAccountViewModel() }
        val uiState = viewModel.uiState.collectAsState()
        ViewModelScaffold(
            viewModel,
            Modifier.testTag("SwitchAccountScreen"),
            switchAccountLambda,
        ) { padding ->
            SwitchAccountContent(padding, navigationHelper, uiState, viewModel)
        }
    }

    /**
     * mode defaults to Normal and is used only by the dismiss button. openDialogueSet is the
     * caller's visibility setter, and passing false closes the dialog.
     */
    @Composable
    fun UpdateAppDialog(openDialogueSet: (Boolean) -> Unit, mode: UpdateDialogMode = UpdateDialogMode.Normal) {
        val context = LocalContext.current
        val coroutineScope = LocalCoroutineScope.current
        val linkHandler = r0_2.s.current
        val latestVersion = RemoteRepository.latestVersion.value
        // latestVersion may be null, and the safe call then passes a null status code to
        // versionStatusOf. Both the dismiss request and the dismiss button receive the resulting
        // status.
        val versionStatus = versionStatusOf(RemoteRepository.latestVersion.value?.statusCode)
        val viewModel = LocalAppUser.current
        val uiState by viewModel.uiState.collectAsState()
        // In debug builds, test tags are exposed as resource ids so that UI automation can find
        // the dialog's tags. Release builds use a plain Modifier.
        val baseModifier = if (AppDebugFlags.enabled) {
            Modifier.semantics { testTagsAsResourceId = true }
        } else {
            Modifier
        }
        AlertDialog(
            onDismissRequest = { dismissUpdateDialog(versionStatus, openDialogueSet) },
            confirmButton = { UpdateConfirmButton(linkHandler, coroutineScope, latestVersion, viewModel, context) },
            modifier = baseModifier.testTag("UpdateAppDialog"),
            dismissButton = { UpdateDismissButton(versionStatus, mode, openDialogueSet, coroutineScope) },
            title = updateDialogTitle,
            text = { UpdateDialogText(latestVersion, viewModel) },
        )
        // The loading dialog is composed next to the alert, not inside it, and it appears whenever
        // the shared view model reports showLoading.
        if (uiState.showLoading) {
            LoadingDialog()
        }
    }

    @Composable
    fun SettingsThemeHost() {
        SettingsTheme()
    }

    /**
     * Reports loading as true, fetches a stored token and payload, then submits the payload. On
     * SuccessResult the stored token, not anything from the response, is saved with the given
     * context. On ErrorResult only the error is passed to onError. Any other result type does
     * neither, so the only visible effect is the loading flag going true and then false.
     */
    suspend fun performAutoLoginFlow(onLoading: (Boolean) -> Unit, onError: (Any?) -> Unit, context: Context) {
        onLoading(true)
        // The loading flag is cleared again whether the request succeeds or fails.
        try {
            // If fetchSession or submit throws, onError is not called. The exception goes to the
            // caller after the finally block runs.
            val (token, payload) = AppSettings.sessionStore().fetchSession()
            val result = RemoteRepository.service().submit(payload)
            if (result is SuccessResult) {
                AppSettings.sessionStore().saveSession(context, token)
            } else if (result is ErrorResult) {
                onError(result.error)
            }
        } finally {
            onLoading(false)
        }
    }

}
