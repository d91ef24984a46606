/*
 * Renders a back-arrow icon button that moves up one level in the navigation graph; because the
 * class is itself a `@Composable () -> Unit`, an instance can be passed directly to any slot
 * expecting that type.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R

internal class HelpAndFeedbackNavIcon(private val navController: NavHostController) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
            IconButton(
                onClick = { navController.navigateUp() },
                content = { Icon(Icons.Outlined.ArrowBack, stringResource(R.string.back)) }
            )
    }
}
