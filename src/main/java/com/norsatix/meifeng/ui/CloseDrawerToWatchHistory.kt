/*
 * When invoked, closes the drawer and navigates to the watch_history route.
 */
package com.norsatix.meifeng.ui

import androidx.navigation.NavHostController
import com.norsatix.meifeng.ui.components.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseDrawerToWatchHistory(
     private val scope: CoroutineScope,
     private val navController: NavHostController,
     private val drawerState: DrawerState
){
    operator fun invoke(){
        scope.launch {
            drawerState.close()
        }
        // Navigation does not wait for the launched close; an unknown route makes navigate throw.
        navController.navigate("watch_history")
    }
}
