/*
 * When the flag is true, refreshes activities and then removes "need_refresh" from the current
 * entry's saved state. The !! throws if no entry exists.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

private suspend fun removeNeedRefresh(
    activityViewModel: MainViewModel,
    controller: NavHostController,
    value: MutableState<Boolean>,
): Unit {
    if (value.value) {
        activityViewModel.refreshActivities()
        controller.currentBackStackEntry!!.savedStateHandle.remove<Boolean>(key = "need_refresh")
    }
}
