/*
 * Renders a text button that opens the help feedback screen by passing HelpFeedbackAction as its
 * click handler.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class HelpFeedbackButton(
    private val navController: NavHostController
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        TextButton(
            onClick = HelpFeedbackAction(navController),
            content = { Text("帮助反馈") }
        )
    }
}
