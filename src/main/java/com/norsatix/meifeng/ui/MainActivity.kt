/*
 * Hosts the app's single Compose activity and a few top-level screens built on it. On creation the
 * activity exposes the user-consent flag from the "settings" preferences DataStore as the
 * top-level isUserAgree flow, takes the PermissionManager from the application, locks portrait,
 * draws edge to edge and hands window size and display features to MeifengApp. Each resume asks
 * AutoLoginViewModel to log in and checks permissions in a lifecycle coroutine, and a restart sets
 * a flag on Graph.playerState. UserEnterAgree writes the consent flag to the same DataStore and
 * opens agreement pages through the navigation controller, while PageInProgress offers a way back.
 */
package com.norsatix.meifeng.ui

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.adaptive.calculateDisplayFeatures
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.MeifengApplication
import com.norsatix.meifeng.PermissionManager
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.login.AnnotationType
import com.norsatix.meifeng.ui.login.AutoLoginViewModel
import com.norsatix.meifeng.ui.theme.MeifengTheme
import com.norsatix.meifeng.utils.viewModelProviderFactoryOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    /**
     * PermissionManager 由自定义Application中初始化
     */
    lateinit var permissionManager: PermissionManager

    /**
     * Created lazily by the viewModels delegate on first access, here from onResume; the factory
     * passes the Application, and the same instance is returned across configuration changes while
     * the activity's ViewModelStore lives.
     */
    private val autoLoginViewModel: AutoLoginViewModel by viewModels {
        viewModelProviderFactoryOf {
            AutoLoginViewModel(application)
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key reads as false, so a first launch counts as not agreed; the flow is cold
        // and reads nothing until collected. It must be assigned before setContent because
        // composables may read the lateinit isUserAgree.
        isUserAgree = dataStore.data.map { preference -> preference[IS_USER_AGREE] ?: false }

        // 权限管理
        permissionManager = (application as MeifengApplication).permissions

        // 取消屏幕方向调整
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // With decor fitting turned off, content draws behind the status and navigation bars, so
        // composables must apply system-bar insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            MeifengTheme() {
                // Recomputed whenever the window changes; the size class and display features such
                // as folds or hinges let MeifengApp choose a layout.
                val windowSize = calculateWindowSizeClass(this)
                val displayFeatures = calculateDisplayFeatures(this)

                MeifengApp(
                    windowSizeClass = windowSize,
                    displayFeatures = displayFeatures
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other apps, not only on the first launch.
        autoLoginViewModel.login()
        // The coroutine belongs to the activity lifecycle, so the permission check is cancelled if
        // the activity is destroyed.
        lifecycleScope.launch {
            permissionManager.checkPermissions()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs only when a stopped activity returns to the foreground, never on first
        // creation, so this flag marks a return from the background.
        Graph.playerState.restart = true
    }
}

/**
 * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
 */
lateinit var isUserAgree:Flow<Boolean>

/**
 * Key under which consent is stored in the settings DataStore; absence means the user has not
 * agreed yet.
 */
val IS_USER_AGREE = booleanPreferencesKey("is_user_agree")
var androidId = ""

@Composable
fun EmptyPage(){

}
@OptIn(ExperimentalTextApi::class)
@Composable
fun UserEnterAgree(){
    val context = LocalContext.current
    // One-off event
    val coroutineScope = rememberCoroutineScope()
    // Navigation target for the two links inside the dialog text.
    val ctlAgreement = globalNavController.current
    AlertDialog(
        onDismissRequest = {
        },
        confirmButton = {
            Button({
                // DataStore writes suspend, so the edit runs in the composition's scope, which is
                // cancelled if the dialog leaves composition.
                coroutineScope.launch {
                    // edit applies the change as one transaction and persists it, after which
                    // collectors of dataStore.data receive true.
                    context.dataStore.edit { settings ->
                        settings[IS_USER_AGREE] = true
                        isUserAgree = context.dataStore.data.map { preferences ->
                            preferences[IS_USER_AGREE] ?: false}
                    }
                }

            }) {
                Text(stringResource(id = R.string.user_enter_agree))
            }

        },

        dismissButton = {
            TextButton(onClick = {
                    (context as Activity).finish() // PRESSED CANCEL BUTTON
            }) {
                Text(stringResource(id = R.string.user_enter_disagree))
            }
        },

        title = { Text(stringResource(id= R.string.user_agree_head_desc_title)) },

        text = {
            // Annotations tagged as navigation carry the route to open on click
            val navigationTag = AnnotationType.Navigation.name
            val userAgreementRoute = "user_agreement"
            val privacyPolicyRoute = "privacy_policy"
            val text = rememberSaveable(
                saver = TextFieldValue.Saver
            ) {
                // rememberSaveable with TextFieldValue.Saver keeps the built text across
                // configuration changes and process recreation.
                TextFieldValue(
                    buildAnnotatedString {
                        append("Please read and agree to the ")
                        // The annotation value is the route itself, so tapping "User Agreement"
                        // navigates to "user_agreement", the same string as
                        // MainDestinations.USER_AGREEMENT.
                        withAnnotation(navigationTag, userAgreementRoute) {
                            withStyle(
                                SpanStyle(
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                append("User Agreement")
                            }
                        }
                        append(" and the ")
                        // "privacy_policy" matches MainDestinations.PRIVACY_POLICY; renaming
                        // either side breaks this link.
                        withAnnotation(navigationTag, privacyPolicyRoute) {
                            withStyle(
                                SpanStyle(
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                append("Privacy Policy")
                            }
                        }
                        append(".")
                    }
                )
            }
            Column(modifier = Modifier
                .heightIn(200.dp, 300.dp)
                .verticalScroll(rememberScrollState())) {

                // Querying with start equal to end returns only annotations covering the tapped
                // character: the prefix "Please read and agree to the " spans offsets 0 to 28, so
                // offsets 29 to 42 fall on "User Agreement" and a tap on plain text finds nothing
                // and does nothing.
                ClickableText(
                    text = text.annotatedString,
                    onClick = { offset ->
                        text.annotatedString.getStringAnnotations(tag = navigationTag, start = offset, end = offset)
                            .firstOrNull()?.let { annotation ->
                                ctlAgreement.navigate(annotation.item)
                            }
                    }
                )
            }
        }
    )
}
@Composable
fun PageInProgress()
{
    // Used only by the back link below.
    val navController=globalNavController.current
    val intro = "\u8fd9\u4e2a\u9875\u9762\u8fd8\u5728\u5b8c\u5584\u4e2d\uff0c"
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize()
            .padding(24.dp)
    ) {
        Image(
            painter = painterResource(
                id = R.drawable.empty_state_search
            ), contentDescription = null
        )
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        // intro is appended first, so the styled suffix begins at offset intro.length, which the
        // click handler uses to tell a tap on the suffix from one on the intro; that split holds
        // only while intro stays the first text appended.
        val annotatedText = buildAnnotatedString {
            append(intro)
            withStyle(
                style = SpanStyle(
                    color = Color.Blue
                )
            ) {
                append("\u8fd4\u56de")
            }
        }
        // Clicking on the styled part after the intro navigates back
        ClickableText(text = annotatedText, style = MaterialTheme.typography.subtitle1, onClick = { offset -> if (offset >= intro.length) navController.navigateUp() })
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        Text(
            text = "This is currently work in progress",
            style = MaterialTheme.typography.subtitle1, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth()

        )
        Spacer(
            modifier = Modifier.height(144.dp)
        )
    }

}
/**
 * The preferencesDataStore delegate keeps a single DataStore for the "settings" file per process,
 * so the activity and every composable reaching it through a Context share one instance.
 */
public val Context.dataStore by preferencesDataStore(
    name = "settings"
)
