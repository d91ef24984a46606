/*
 * Suspends until the shared snackbar showing the message, which has a dismiss button, is dismissed
 * or times out.
 */
package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.ui.snackbarHostState

internal suspend fun showLoginMessage(loginMessage: String) {
    snackbarHostState.showSnackbar(
        message = loginMessage,
        withDismissAction = true
    )
}
