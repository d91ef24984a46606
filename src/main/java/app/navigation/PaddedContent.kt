/*
 * Lays out the navigation host inside the scaffold padding and picks its start destination from
 * login and account state. Until content is ready it adds a placeholder and a disposal effect. It
 * also starts the navigation event listener and, while the session is active, installs a back
 * handler that shares a remembered pressed-once flag with a reset coroutine.
 */
package app.navigation

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.backpress.ExitBackHandler
import app.common.PageSpacerSmall
import app.core.AppSession
import app.core.HomeRoute
import app.core.LoginRoute
import app.core.SetupRoute
import app.core.SplashRoute
import kotlinx.coroutines.CoroutineScope

class PaddedContent(
    private val navController: NavHostController,
    private val startRoute: Any?,
    private val isLoggedIn: Boolean,
    private val scope: CoroutineScope,
    private val showBottomBar: Boolean,
    private val drawerState: DrawerState,
    private val context: Context,
    private val accountState: MutableState<Boolean?>,
    private val contentReady: State<Boolean>
) {

    @Composable
    fun Content(innerPadding: PaddingValues) {
        // An explicit start route wins; otherwise a logged-in user goes to Home, Setup or Splash
        // for account state true, false or null, and a logged-out user goes to Login.
        var route = startRoute
        if (route == null) {
            route = if (isLoggedIn) {
                when (accountState.value) {
                    true -> HomeRoute
                    false -> SetupRoute
                    null -> SplashRoute
                }
            } else {
                LoginRoute
            }
        }
        AppNavHost(innerPadding = innerPadding, navController = navController, startDestination = route)
        if (!contentReady.value) {
            PageSpacerSmall()
            // The cast works because a receiver function type and a one-argument function type are
            // the same Function1 at runtime, so the DisposableEffectScope arrives as the
            // callback's argument.
            @Suppress("UNCHECKED_CAST")
            val disposeEffect = EffectCallback(scope, 0) as DisposableEffectScope.() -> DisposableEffectResult
            DisposableEffect(Unit, disposeEffect)
        }
        LaunchedEffect(Unit, NavigationEventsCoroutine(navController))
        if (AppSession.isActive()) {
            val backPressedOnce = remember { mutableStateOf(false) }
            // Keyed on Unit but inside this branch, the reset coroutine starts each time the flag
            // turns true and is cancelled when it turns false.
            if (backPressedOnce.value) {
                LaunchedEffect(Unit, BackPressResetCoroutine(backPressedOnce))
            }
            BackHandler(showBottomBar, ExitBackHandler(drawerState, scope, context, backPressedOnce))
        }
    }
}
