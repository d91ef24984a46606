/*
 * Shows successTip with a dismiss action and suspends until the snackbar closes.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.material3.SnackbarHostState

suspend fun showFeedbackSnackbar(
    snackbarHostState: SnackbarHostState,
    successTip: String
)
{
    snackbarHostState.showSnackbar(successTip, withDismissAction = true)
}
