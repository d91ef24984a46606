/*
 * Lets horizontal nested scroll on the feed screen drive the drawer: leftover drag moves its
 * swipeable state, and the end of the gesture launches a snap. Both callbacks first check the
 * current route against HomeSections.FEED, so on other screens nothing is consumed and the drawer
 * stays put.
 */
package com.norsatix.meifeng.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.navigation.NavHostController

import com.norsatix.meifeng.ui.components.DrawerState
import com.norsatix.meifeng.ui.home.HomeSections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class DrawerNestedScrollConnection(
    private val navController: NavHostController,
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
) : NestedScrollConnection {

    // On the feed, leftover horizontal scroll drags the drawer, which then snaps open or closed
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        return if (navController.currentDestination?.route == HomeSections.FEED.route) {
            drawerState.swipeableState.performDrag(available.x)
            // Reporting all leftover scroll as consumed keeps it from reaching parent connections.
            available
        } else {
            Offset.Zero
        }
    }

    // When the gesture ends on the feed, the drawer snaps open or closed
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (navController.currentDestination?.route == HomeSections.FEED.route) {
            // Closes below three quarters of maxBound plus minBound: with bounds 0 and 400 the
            // cutoff is 300, so an offset of 250 closes and 320 opens.
            if (drawerState.offset.value < (3 * (drawerState.swipeableState.maxBound + drawerState.swipeableState.minBound) / 4)) {
                scope.launch { drawerState.close() }
            } else {
                scope.launch { drawerState.open() }
            }
        }
        // The snap runs in scope and is not awaited, and no fling velocity is claimed.
        return Velocity.Zero
    }
}
