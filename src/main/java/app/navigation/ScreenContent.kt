/*
 * Builds the app's top-level screen in two layers chosen by the constructor. The outer layer wraps
 * a navigation drawer around a second instance of this class. The inner layer lays out the
 * scaffold, bottom bar and padded navigation content. It also decides whether to show a
 * maintenance dialog from a time window and a version check, rechecked on a tick from a coroutine,
 * and ties a lifecycle effect to the current lifecycle owner.
 */
package app.navigation

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.bottombar.AppBottomBar
import app.common.MainViewModel
import app.components.AppDrawerContent
import app.components.MainFloatingButton
import app.lifecycle.LifecycleEffect
import app.maintenance.MaintenanceState
import app.maintenance.ui.MaintenanceDialog
import app.runtime.AppVersionInfo
import app.tabs.BottomNavItem
import app.util.VersionParser
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * The two public constructors differ only in parameter order; the drawer-first one yields kind 0
 * and the navController-first one yields kind 1.
 */
class ScreenContent private constructor(
    private val kind: Int,
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel,
    private val startRoute: Any?,
    private val isLoggedIn: Boolean,
    private val accountState: MutableState<Boolean?>,
    private val contentReady: State<Boolean>
) {

    constructor(
        drawerState: DrawerState,
        scope: CoroutineScope,
        navController: NavHostController,
        mainViewModel: MainViewModel,
        startRoute: Any?,
        isLoggedIn: Boolean,
        accountState: MutableState<Boolean?>,
        contentReady: State<Boolean>
    ) : this(0, drawerState, scope, navController, mainViewModel, startRoute, isLoggedIn, accountState, contentReady)

    constructor(
        navController: NavHostController,
        scope: CoroutineScope,
        mainViewModel: MainViewModel,
        startRoute: Any?,
        isLoggedIn: Boolean,
        drawerState: DrawerState,
        accountState: MutableState<Boolean?>,
        contentReady: State<Boolean>
    ) : this(1, drawerState, scope, navController, mainViewModel, startRoute, isLoggedIn, accountState, contentReady)

    @OptIn(ExperimentalTime::class)
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                ModalNavigationDrawer(
                    drawerContent = { AppDrawerContent(scope, drawerState, navController) },
                    drawerState = drawerState,
                    gesturesEnabled = drawerState.isOpen
                ) {
                    // The argument order matches the second constructor, so this builds the kind 1
                    // layer with the same state objects.
                    ScreenContent(
                        navController, scope, mainViewModel, startRoute, isLoggedIn,
                        drawerState, accountState, contentReady
                    ).Content()
                }
            }
            else -> {
                val context = LocalContext.current
                val backStackEntry = navController.currentBackStackEntryAsState().value
                val currentDestination = backStackEntry?.destination
                // The bar shows only when the current destination's route class matches one of the
                // bottom tab routes; with no destination yet it stays hidden.
                val showBottomBar = BottomNavItem.entries.map { it.route }.any { route ->
                    currentDestination != null && currentDestination.hasRoute(route::class)
                }
                Scaffold(
                    bottomBar = { AppBottomBar(showBottomBar, navController, currentDestination) },
                    snackbarHost = { AppSnackbarHost() },
                    floatingActionButton = { MainFloatingButton(mainViewModel, currentDestination) }
                ) { innerPadding ->
                    PaddedContent(
                        navController, startRoute, isLoggedIn, scope, showBottomBar,
                        drawerState, context, accountState, contentReady
                    ).Content(innerPadding)
                }

                val maintenanceInfo = MaintenanceState.info.value
                // This value is changed by the tick coroutine it is passed to. Reading it below
                // puts it into the remember key, so the window check runs again even when the info
                // itself is unchanged.
                val refreshTick = remember { mutableStateOf(0) }
                LaunchedEffect(maintenanceInfo?.endTime, MaintenanceTickCoroutine(maintenanceInfo, refreshTick))
                val tick = refreshTick.value
                // Maintenance applies inside its time window unless this build already meets the listed version.
                val showMaintenance = remember(maintenanceInfo, tick) {
                    // Worked case: with info present and now inside the window, a listed version
                    // that parses and is at or below this build's version hides the dialog; a
                    // lower build or an unparseable version keeps it. No info, or a time outside
                    // the window, hides it.
                    var show = true
                    if (maintenanceInfo != null) {
                        val start = maintenanceInfo.startTime
                        val end = maintenanceInfo.endTime
                        val now = Clock.System.now()
                        if (now >= start && now <= end) {
                            val minVersion = VersionParser.parse(maintenanceInfo.minVersion)
                            if (minVersion != null && AppVersionInfo.current.compareTo(minVersion) >= 0) {
                                show = false
                            }
                        } else {
                            show = false
                        }
                    } else {
                        show = false
                    }
                    show
                }
                val dialogShown = remember { mutableStateOf(false) }
                // Keyed on showMaintenance, so the dialog coroutine restarts each time the
                // decision flips, and every run shares the remembered dialogShown flag.
                LaunchedEffect(showMaintenance, MaintenanceDialogCoroutine(showMaintenance, dialogShown))
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on the lifecycle owner, so the effect is disposed and set up again when
                // the owner changes.
                DisposableEffect(lifecycleOwner, LifecycleEffect(lifecycleOwner, scope))
                if (showMaintenance) {
                    MaintenanceDialog()
                }
            }
        }
    }
}
