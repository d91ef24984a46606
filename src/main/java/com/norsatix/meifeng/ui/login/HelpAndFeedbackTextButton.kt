/*
 * Supplies a text button, labelled with the feedback string, that navigates to the "feedback"
 * route; implementing `@Composable (RowScope) -> Unit` lets an instance be passed straight into a
 * row-scoped slot, such as a bar's actions.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R

internal class HelpAndFeedbackTextButton(private val navController: NavHostController) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
            TextButton(
                onClick = { navController.navigate("feedback") },
                content = { Text(stringResource(R.string.feedback)) }
            )
    }
}
