/*
 * Lists the home screen's three sections, each pairing a label string resource with filled and
 * outlined icons and a navigation route; BottomBarTabContent shows the filled icon when the
 * current route equals the section's route.
 */
package com.norsatix.meifeng.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Message
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Message
import androidx.compose.ui.graphics.vector.ImageVector
import com.norsatix.meifeng.R

enum class HomeSections(
    val title: Int,
    val iconSelect: ImageVector,
    val icon: ImageVector,
    val route: String
) {
    /**
     * Routes must stay distinct, because a tab is selected only by exact route equality.
     */
    FEED(R.string.home_feed,
        Icons.Filled.Home,
        Icons.Outlined.Home,
        "home/feed"),
    MESSAGE(R.string.home_message,
        Icons.Filled.Message,
        Icons.Outlined.Message,
        "home/message"),
    PROFILE(R.string.home_profile,
        Icons.Filled.AccountCircle,
        Icons.Outlined.AccountCircle,
        "home/profile")
}
