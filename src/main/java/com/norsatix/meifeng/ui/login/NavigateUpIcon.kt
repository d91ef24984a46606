/*
 * Renders a back-arrow icon button that navigates up through NavigateUpAction when it is tapped.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class NavigateUpIcon(
    private val navController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = NavigateUpAction(navController),
            content = { Icon(Icons.Default.ArrowBack, "返回") }
        )
    }
}
