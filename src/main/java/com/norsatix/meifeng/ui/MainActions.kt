/*
 * Wraps a NavHostController in lambdas that screens call to move between routes. Each forward
 * lambda takes the caller's back stack entry and navigates only while that entry is resumed, so
 * taps made while a transition is already under way do nothing. upPress is the exception and
 * always asks the controller to navigate up.
 */
package com.norsatix.meifeng.ui

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class MainActions(navController: NavHostController) {
    val navigateToContent: (contentId: Long, from: NavBackStackEntry) -> Unit =
        { contentId, from ->
            if (from.lifecycleIsResumed()) {
                // The route is built from the id, so contentId 42 yields "content/42", which the
                // nav graph has to match.
                navController.navigate("content/${contentId}")
            }
        }

    val navigateToPublishVideo: (from: NavBackStackEntry) -> Unit = { from ->
        if (from.lifecycleIsResumed()) {
            navController.navigate("publish/video")
        }
    }

    val navigateToPublishArticle: (from: NavBackStackEntry) -> Unit = { from ->
        if (from.lifecycleIsResumed()) {
            navController.navigate("publish/article")
        }
    }

    val navigateToLogin: (from: NavBackStackEntry) -> Unit = { from ->
        if (from.lifecycleIsResumed()) {
            navController.navigate("login")
        }
    }

    val navigateToRegister: (from: NavBackStackEntry) -> Unit = { from ->
        if (from.lifecycleIsResumed()) {
            navController.navigate("register_profile")
        }
    }

    /**
     * This is not gated on lifecycle state, and the Boolean that navigateUp returns (false when
     * nothing could be popped) is discarded.
     */
    val upPress: () -> Unit = {
        navController.navigateUp()
    }
}

/**
 * An entry that is no longer resumed has already handled a navigation event, so a second tap is
 * dropped.
 */
private fun NavBackStackEntry.lifecycleIsResumed() =
    this.lifecycle.currentState == Lifecycle.State.RESUMED
