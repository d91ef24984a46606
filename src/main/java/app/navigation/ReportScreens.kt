/*
 * Provides two composables for navigation screens. SettingsScreen gathers the screen's state: a
 * config flag, saved UI flags, two ViewModels keyed by session and a remembered state and
 * controller. It passes all of them to MainNavHost inside ThemeProvider. ReportScreen draws one
 * navigation item as an icon over a label, both tinted with the primary colour when the current
 * destination matches the item's route.
 */
package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.activity.ReportViewModel
import app.config.AppSettings
import app.app.config.appConfig
import app.ui2.ThemeProvider
import app.control.MainController
import app.holder.MainState
import app.menu.NavItem
import app.settings2.SettingsViewModel
import coil3.ImageLoader
import coil3.compose.setSingletonImageLoaderFactory
import org.jetbrains.compose.resources.stringResource

object ReportScreens {

    /**
     * Both locals default to null, so any reader gets null unless a provider higher in the tree
     * supplies a value.
     */
    val primaryProvider = staticCompositionLocalOf<Any?> { null }
    val secondaryProvider = staticCompositionLocalOf<Any?> { null }

    @Composable
    fun SettingsScreen(nav: NavHostController = rememberNavController(), params: Any? = null) {
        val scope = rememberCoroutineScope()
        // Until the flow emits, enabled reads true.
        val enabled by appConfig.isEnabledFlow.collectAsStateWithLifecycle(initialValue = true)
        // LaunchedEffect(Unit) runs once each time the screen enters composition, not on
        // recomposition.
        LaunchedEffect(Unit) { PrefetchLambda() }
        setSingletonImageLoaderFactory { context -> ImageLoader.Builder(context).build() }
        // Saved across configuration changes, so after a restore it is already true before the
        // effect below runs again.
        val isReady = rememberSaveable { mutableStateOf(false) }
        LaunchedEffect(Unit) { isReady.value = true }
        val (openedFromParams, setOpenedFromParams) = rememberSaveable { mutableStateOf(params != null) }
        // Re-syncs the flag on entry, since a restored saved value can disagree with the params
        // passed in now.
        LaunchedEffect(Unit) { setOpenedFromParams(params != null) }
        val (dialogVisible, setDialogVisible) = rememberSaveable { mutableStateOf(false) }
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        // Including the session id gives each session its own ViewModel; for example, session "a"
        // yields "setting_view_model_a".
        val settingsKey = "setting_view_model_${AppSettings.sessionId()}"
        val settingsViewModel: SettingsViewModel = viewModel(key = settingsKey) { SettingsViewModel() }
        val vmKey = "report_view_model_${AppSettings.sessionId()}"
        val viewModel: ReportViewModel = viewModel(key = vmKey) { ReportViewModel() }
        // These use remember rather than rememberSaveable, so a configuration change recreates
        // them.
        val mainState = remember { MainState() }
        val mainController = remember { MainController() }
        ThemeProvider(false, false) {
            // The arguments are positional, so their order must match MainNavHost's parameter
            // order.
            MainNavHost(
                scope,
                drawerState,
                nav,
                settingsViewModel,
                viewModel,
                mainState,
                mainController,
                params,
                openedFromParams,
                isReady,
                enabled
            )
        }
    }

    @Composable
    fun ReportScreen(key: NavDestination?, entry: NavItem) {
        // The title is a string resource, resolved below for both the icon description and the
        // label.
        val target = entry.title
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Selected when any destination in the hierarchy has the item's route type
            val selected = key?.hierarchy?.any { it.hasRoute(entry.route::class) } == true
            // When not selected, the icon and text fall back to the inherited content colour.
            val primary = MaterialTheme.colorScheme.primary
            Icon(
                imageVector = if (selected) entry.selectedIcon else entry.unselectedIcon,
                contentDescription = stringResource(target),
                tint = if (selected) primary else LocalContentColor.current
            )
            Text(
                text = stringResource(target),
                color = if (selected) primary else LocalContentColor.current,
                fontSize = 12.sp
            )
        }
    }
}
