package com.norsatix.meifeng.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.norsatix.meifeng.ui.home.message.Message

/**
 * Shared composable lambdas used by the home screen: the message destination
 * and the default bottom navigation indicator.
 */
internal object ComposableSingletonsHomeKt {
    /**
     * Navigation destination content; the back stack entry parameter is ignored, so Message()
     * always renders the same regardless of arguments passed in the route.
     */
    internal var messageScreen: @Composable (NavBackStackEntry) -> Unit =
        { Message() }

    /**
     * Default indicator slot content, run in BoxScope so MeifengBottomNavIndicator can align
     * within the enclosing box.
     */
    internal var bottomNavIndicator: @Composable BoxScope.() -> Unit =
        { MeifengBottomNavIndicator() }
}
