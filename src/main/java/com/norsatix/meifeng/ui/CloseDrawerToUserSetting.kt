/*
 * Closes the drawer and opens the user_setting route when invoked.
 */
package com.norsatix.meifeng.ui

import androidx.navigation.NavHostController
import com.norsatix.meifeng.ui.components.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseDrawerToUserSetting(
     private val scope: CoroutineScope,
     private val navController: NavHostController,
     private val drawerState: DrawerState

){
    operator fun invoke(){
        scope.launch {
        drawerState.close()
        }
        // Called right after launching the close, without waiting for it to finish.
        navController.navigate("user_setting")
    }
}
