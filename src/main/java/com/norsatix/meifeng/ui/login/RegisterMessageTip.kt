/*
 * Suspends while the shared snackbar host shows the message with a dismiss button.
 */
package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.ui.snackbarHostState

internal suspend fun showRegisterMessage(registerMessage: String) {
    snackbarHostState.showSnackbar(
        message = registerMessage,
        withDismissAction = true
    )
}
