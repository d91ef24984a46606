/*
 * Suspends while the shared snackbar host shows the given text with a dismiss action.
 */
package com.norsatix.meifeng.ui.publish

import com.norsatix.meifeng.ui.snackbarHostState

suspend fun showPublishVideoSuccessTip(successTip: String) {
    snackbarHostState.showSnackbar(
        message = successTip,
        withDismissAction = true,
    )
}
