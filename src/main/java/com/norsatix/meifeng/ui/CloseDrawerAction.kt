/*
 * Closes the drawer when invoked, by launching the close on the given coroutine scope.
 */
package com.norsatix.meifeng.ui

import com.norsatix.meifeng.ui.components.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseDrawerAction(
    private val scope: CoroutineScope,
     private val drawerState: DrawerState 
){
    operator fun invoke(){
        // Launched rather than awaited, so invoke returns immediately.
        scope.launch {
            drawerState.close()
        }
    }
}
