package com.norsatix.meifeng.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import com.norsatix.meifeng.ui.home.feed.Feed
import com.norsatix.meifeng.ui.home.me.Me

/**
 * The three home tabs: the feed, messages and the me page. Content clicks and the publish menu go
 * through the entry they were made from, so they act only while that entry is resumed.
 */
fun NavGraphBuilder.addHomeGraph(
    navigateToPublishVideo: (NavBackStackEntry) -> Unit,
    navigateToPublishArticle: (NavBackStackEntry) -> Unit,
    navigateToContent: (Long, NavBackStackEntry) -> Unit,
    navController: NavHostController,
) {
    composable(HomeSections.FEED.route) { from ->
        Feed(
            onContentClick = ContentSelectedAction(navigateToContent, from),
            onPublishVideoClick = PublishVideoAction(navigateToPublishVideo, from),
            onPublishArticleClick = PublishArticleAction(navigateToPublishArticle, from),
            navController = navController
        )
    }
    composable(HomeSections.MESSAGE.route) { ComposableSingletonsHomeKt.messageScreen(it) }
    composable(HomeSections.PROFILE.route) { from ->
        Me(onContentClick = ContentSelectedAltAction(navigateToContent, from), navController = navController)
    }
}

/**
 * Bottom bar of the home tabs, shown on the tab routes only. Each tab takes an equal share of the
 * width and the indicator slides to the selected one.
 */
@Composable
fun MeifengBottomBarSimple(navController: NavHostController, tabs: Array<HomeSections>) {
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route
    // indexOfFirst gives -1 on a non-tab route, so the bar draws nothing there. An empty tabs
    // array also returns here, which keeps the division below from dividing by zero.
    val selectedIndex = tabs.indexOfFirst { it.route == currentRoute }
    if (currentRoute == null || selectedIndex < 0) return
    // The indicator starts at the selected tab, so it does not slide on first show. Each new
    // selectedIndex restarts the effect, which cancels a slide still running.
    val indicatorIndex = remember { Animatable(selectedIndex.toFloat()) }
    LaunchedEffect(selectedIndex) {
        indicatorIndex.animateTo(selectedIndex.toFloat())
    }
    Surface(tonalElevation = 3.dp) {
        Layout(content = {
            Box(content = ComposableSingletonsHomeKt.bottomNavIndicator)
            tabs.forEach { tab ->
                Box(
                    modifier = Modifier
                        .clickable {
                            // Popping to the start destination with saveState, plus restoreState
                            // and launchSingleTop, keeps a single copy of each tab. Each tab gets
                            // back its own saved state.
                            navController.navigate(tab.route) {
                                launchSingleTop = true
                                restoreState = true
                                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                            }
                        }
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    BottomBarTabContent(currentRoute, tab)
                }
            }
        }) { measurables, constraints ->
            val unselectedWidth = constraints.maxWidth / tabs.size
            // The first measurable is the indicator box, so the tabs are the rest.
            val itemPlaceables = measurables.drop(1).map { it.measure(Constraints.fixedWidth(unselectedWidth)) }
            val height = itemPlaceables.maxOf { it.height }
            // The indicator is measured after the tabs because it takes the height of the tallest
            // tab.
            val indicatorPlaceable = measurables.first().measure(Constraints.fixed(unselectedWidth, height))
            layout(constraints.maxWidth, height, placementBlock = IndicatorPlacement(indicatorIndex, unselectedWidth, indicatorPlaceable, itemPlaceables))
        }
    }
}

/**
 * A rounded outline around the selected tab.
 */
@Composable
fun MeifengBottomNavIndicator() {
    // The padding applies after fillMaxSize, so the outline sits 4 dp inside the tab.
    // RoundedCornerShape(50) is 50 percent, which gives fully rounded ends.
    Spacer(
        Modifier
            .fillMaxSize()
            .padding(4.dp)
            .border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(50))
    )
}
