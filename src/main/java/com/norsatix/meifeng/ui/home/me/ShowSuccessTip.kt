/*
 * Shows the success tip in the shared snackbar with a dismiss action, suspending until it closes.
 */
package com.norsatix.meifeng.ui.home.me

import com.norsatix.meifeng.ui.snackbarHostState

suspend fun ShowSuccessTip(successTip: String) {
    snackbarHostState.showSnackbar(
        successTip, withDismissAction = true
    )
}
