/*
 * Shows a menu icon button whose click sets the shared visible flag to true and then opens the
 * drawer in a coroutine from the injected scope. Instances are called like composable functions.
 */
package com.norsatix.meifeng.ui.home.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.components.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeedDrawerButtonContent(
    private val scope: CoroutineScope,
    private val visible: MutableState<Boolean>,
    private val drawerState: DrawerState,
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = {
            visible.value = true
            scope.launch {
                // This call is launched in scope because the click callback itself is not a
                // coroutine.
                drawerState.open()
            }
        }) {
            Icon(Icons.Filled.Menu, stringResource(R.string.interaction_main_menu))
        }
    }
}
