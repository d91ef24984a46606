/*
 * A navigation callback whose kind selects one of three jobs: set navigation options for tab
 * switching, open the detail screen for an item id, or fill a lazy list with the screen's fixed
 * sections in order.
 */
package app.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.about.ListSections
import app.common.navigateSafe
import app.components.NavigationLinkItem
import app.core.DetailRoute
import app.model.EntrySource

class ScreenBuilder(
    private val navController: NavHostController,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Popping to the graph start with saved state, together with single-top and
                // restore, keeps repeated taps from stacking copies and brings each tab back as it
                // was left.
                val options = arg as NavOptionsBuilder
                options.launchSingleTop = true
                options.restoreState = true
                options.popUpTo(navController.graph.startDestinationId) {
                    saveState = true
                }
            }
            1 -> {
                val id = arg as Long
                navController.navigateSafe(DetailRoute(id, EntrySource.LIST))
            }
            else -> {
                val listScope = arg as LazyListScope
                listScope.item(content = ListSections.header)
                listScope.item(content = ListSections.intro)
                listScope.item(content = ListSections.details)
                listScope.item { NavigationLinkItem(navController) }
                listScope.item(content = ListSections.notes)
                listScope.item(content = ListSections.footer)
            }
        }
    }
}
