/*
 * Closes the drawer and navigates to the user_drafts route when invoked.
 */
package com.norsatix.meifeng.ui

import androidx.navigation.NavHostController
import com.norsatix.meifeng.ui.components.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseDrawerToUserDrafts(
     private val scope: CoroutineScope,
     private val navController: NavHostController,
     private val drawerState: DrawerState
){
    operator fun invoke(){
        scope.launch {
            drawerState.close()
        }
        // Runs without waiting for the launched close; the route must exist in the navigation
        // graph.
        navController.navigate("user_drafts")
    }
}
