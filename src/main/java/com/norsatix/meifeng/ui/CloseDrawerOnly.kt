/*
 * Closes the drawer on the given scope when invoked, with no navigation.
 */
package com.norsatix.meifeng.ui

import com.norsatix.meifeng.ui.components.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseDrawerOnly(
    private val scope: CoroutineScope,
     private val drawerState: DrawerState
    ){
    operator fun invoke(){
        // Launched, so invoke returns without waiting for the close.
        scope.launch {
            drawerState.close()
        }
    }
}
