package com.norsatix.meifeng.ui

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import androidx.window.layout.DisplayFeature
import com.norsatix.meifeng.ui.components.DismissibleNavigationDrawer
import com.norsatix.meifeng.ui.components.rememberDrawerState
import com.norsatix.meifeng.ui.home.HomeSections

/**
 * The app's root: the navigation controller and the drawer around the content with the home tabs.
 * Screens reach the controller, the app's coroutine scope, the drawer state and the drawer gesture
 * switch through the global composition locals provided here. The drawer's gesture stays off until
 * a screen (the feed) turns it on.
 */
@Composable
fun MeifengApp(windowSizeClass: WindowSizeClass, displayFeatures: List<DisplayFeature>) {
    val context = LocalContext.current
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Off by default; the drawer's drag ignores gestures until a screen calls the callback with
    // true.
    val gesturesEnabled = remember { mutableStateOf(false) }
    // One callback for the app's lifetime: the feed turns the gesture on and off with it in an
    // effect keyed on it, so a new callback on each recomposition would restart that effect.
    val onGesturesEnabledChange = remember { { enabled: Boolean -> gesturesEnabled.value = enabled } }
    // Remembered so that recompositions keep one array rather than building a new one.
    val tabs = remember { HomeSections.entries.toTypedArray() }
    CompositionLocalProvider(
        globalNavController provides navController,
        globalCoroutineScope provides scope,
        globalDrawerState provides drawerState,
        globalDrawerGesture provides onGesturesEnabledChange,
    ) {
        DismissibleNavigationDrawer(
            drawerContent = { DrawerSheetBody(context, navController, scope, drawerState) },
            modifier = Modifier.nestedScroll(remember { DrawerNestedScrollConnection(navController, drawerState, scope) }),
            drawerState = drawerState,
            gesturesEnabled = gesturesEnabled.value,
        ) {
            MeifengAppContent(context, navController, tabs)
        }
    }
}
