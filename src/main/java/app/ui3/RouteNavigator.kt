package app.ui3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.nav.BackStackEntry
import app.nav.NavHelper
import app.nav.NavOptions
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

// Cache PageHolder per BackStackEntry (route)
private val routeCache = mutableMapOf<BackStackEntry, PageHolder>()


fun NavHelper.navigateWhenResumed(
    route: Any,
    builder: NavOptions? = null
) {
    val navController = this.navController
    // With no current entry there is nothing to wait on, so navigation happens at once.
    val currentEntry = navController.currentBackStackEntry

    if (currentEntry == null) {
        navigate(route, builder)
        return
    }

    val state = currentEntry.impl.lifecycleRegistry.state

    if (state == Lifecycle.State.RESUMED) {
        navigate(route, builder);
        return
    }

    // get or create pageHolder for this BackStackEntry
    val pageHolder = routeCache.getOrPut(currentEntry) {
        val newHolder = PageHolder().apply { content = route; pageStyle = builder }

        // Wait (at most 2 seconds) for this entry to be resumed, then navigate to the latest pending route
        currentEntry.lifecycleScope.launch {
            try {
                withTimeout(2000.milliseconds) {
                    currentEntry.lifecycle.currentStateFlow.first { it == Lifecycle.State.RESUMED }
                    this@navigateWhenResumed.navigate(newHolder.content, newHolder.pageStyle)
                }
            } finally {
                // Runs on success, on timeout and on cancellation, so a later call for this entry
                // starts a new wait.
                routeCache.remove(currentEntry); // cleanup after nav
            }
        }
        newHolder
    }
    pageHolder.content = route;pageHolder.pageStyle = builder
}
