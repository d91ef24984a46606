/*
 * Builds a composable text button for the given navigation controller that navigates up when it is
 * tapped.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * 返回按钮
 */
@ExperimentalMaterial3Api
internal val registerProfileBackButton = { navController: NavHostController ->
    @Composable {
        // The controller is captured when the outer lambda is called.
        TextButton(onClick = { navController.navigateUp() }) {
            Text(text = "返回")
        }
    }
}
