/*
 * Builds the root scaffold and picks the navigation start route from a three-state agreement
 * status. The status starts as null and is handed to collectUserAgree once, on first composition.
 * Its value then decides whether the bottom bar shows and which route MeifengNavGraph starts on.
 */
package com.norsatix.meifeng.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.norsatix.meifeng.ui.home.HomeSections
import com.norsatix.meifeng.ui.home.MeifengBottomBarSimple

@Composable
internal fun MeifengAppContent(context: Context, navController: NavHostController, tabs: Array<HomeSections>) {
    // rememberSaveable keeps the status across configuration changes, so it isn't reset to null.
    val status = rememberSaveable {
        mutableStateOf<Boolean?>(null)
    }
    // A Unit key runs this once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        collectUserAgree(context, status)
    }
    Scaffold(
        bottomBar = {
            if (status.value == true) {
                MeifengBottomBarSimple(navController, tabs)
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        MeifengNavGraph(
            modifier = Modifier.padding(innerPadding),
            navController = navController,
            // Start route depends on whether the user has already accepted the agreement
            initialRoute = when (status.value) {
                true -> "home"
                false -> "user_enter_agreement"
                // Used while the status is still null.
                null -> "empty_page"
            }
        )
    }
}
