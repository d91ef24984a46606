/*
 * Shows the given text in the shared snackbar host, with a dismiss button but no action label.
 */
package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.ui.snackbarHostState

suspend fun showBirthdayLimitSnackbar(birthdayLimit: String) {
    snackbarHostState.showSnackbar(
        message = birthdayLimit,
        actionLabel = null,
        withDismissAction = true
    )
}
