package com.norsatix.meifeng.ui.publish

import com.norsatix.meifeng.ui.snackbarHostState

/**
 * Shows the tip with a dismiss action, suspending until the snackbar is dismissed.
 */
suspend fun showTipSnackbar(tip: String) = snackbarHostState.showSnackbar(
    message = tip,
    withDismissAction = true
)
