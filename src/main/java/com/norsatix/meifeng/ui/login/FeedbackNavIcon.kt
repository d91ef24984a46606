/*
 * Draws a back-arrow icon button that navigates up through the given controller when tapped.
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

class FeedbackNavIcon(private val navController: NavHostController)
{
    @Composable
    operator fun invoke()
    {
        // A new FeedbackNavigateUp is created on each composition and wraps the same controller.
        IconButton(onClick = FeedbackNavigateUp(navController))
        {
            Icon(
                imageVector = Icons.Outlined.ArrowBack,
                contentDescription = stringResource(id = R.string.back)
            )
        }

    }

}
