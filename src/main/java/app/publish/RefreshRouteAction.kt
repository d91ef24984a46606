/*
 * A no-argument callback whose behaviour depends on which constructor built it. The
 * navController-first constructor sets caseIndex 0, and the onDone-first constructor sets 1. Case
 * 0 flags a back stack entry and then calls onDone. Case 1 calls onDone first and navigates
 * through HashCombiner only when there is no current user.
 */
package app.publish

import androidx.navigation.NavController
import app.config.AppSettings
import app.config.FeedSerializerHolderD
import app.ui2.HashCombiner

class RefreshRouteAction : () -> Unit {

    val caseIndex: Int

    val onDone: () -> Unit

    val navController: NavController

    constructor(navController: NavController, onDone: () -> Unit) {
        this.caseIndex = 0
        this.onDone = onDone
        this.navController = navController
    }

    constructor(onDone: () -> Unit, navController: NavController) {
        this.caseIndex = 1
        this.onDone = onDone
        this.navController = navController
    }

    override fun invoke() {
        when (this.caseIndex) {
            0 -> {
                // Flag the route's back stack entry so its screen reloads
                val found = navController.getBackStackEntry(FeedSerializerHolderD)
                found.savedStateHandle["need_refresh"] = true
                onDone()
            }
            else -> {
                onDone()
                if (AppSettings.currentUser() == null) {
                    HashCombiner.navigate(null, 15, this.navController, null, 6)
                }
            }
        }
    }
}
