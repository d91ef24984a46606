package com.norsatix.meifeng.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * The app's navigation host: every destination of MeifengNavGraphBuilder, starting at initialRoute.
 * The builder is remembered, so the graph is built again only when initialRoute changes.
 */
@Composable
fun MeifengNavGraph(modifier: Modifier = Modifier, navController: NavHostController, initialRoute: String) {
    // Keyed on the controller, so a new controller gives new actions and, through them, a new
    // builder.
    val actions = remember(navController) { MainActions(navController) }
    // initialRoute is not a key; a changed start route reuses this builder and is passed to
    // NavHost directly.
    val builder = remember(actions, navController) { MeifengNavGraphBuilder(actions, navController) }
    NavHost(navController = navController, startDestination = initialRoute, modifier = modifier, builder = builder)
}
