/*
 * Shows the given tip in the shared snackbar host with a dismiss action.
 */
package com.norsatix.meifeng.ui.login

import com.norsatix.meifeng.ui.snackbarHostState

internal suspend fun showSuccessTip(successTip: String) {
    snackbarHostState.showSnackbar(
        message = successTip,
        withDismissAction = true
    )
}
