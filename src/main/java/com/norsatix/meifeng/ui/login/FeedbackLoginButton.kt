/*
 * Fills a row with a text button, made of an icon and a label, that navigates to the current
 * user's feedback history route when tapped.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.repository.getLoginUser

class FeedbackLoginButton(private val navController: NavHostController)
{
    // The history button is only shown to a logged-in user
    @Composable
    operator fun RowScope.invoke()
    {
        // getLoginUser is read on each composition, and the click handler captures that user, so
        // the route uses the id that was current when the button was last composed.
        getLoginUser()?.let { user ->
            TextButton(onClick = FeedbackOpenHistory(navController, user))
            {
                Icon(
                    imageVector = Icons.Outlined.History,
                    contentDescription = stringResource(id = R.string.feedback_history)
                )
                // A 4 dp gap separates the icon from the label.
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = stringResource(id = R.string.feedback_history))
            }
        }
    }
}
