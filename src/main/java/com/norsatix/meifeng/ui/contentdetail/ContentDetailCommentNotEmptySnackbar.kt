/*
 * Shows the given text in the shared snackbarHostState with a dismiss button, suspending until the
 * snackbar is gone.
 */
package com.norsatix.meifeng.ui.contentdetail

import com.norsatix.meifeng.ui.snackbarHostState

suspend fun showCommentNotEmptySnackbar(commentNotEmpty: String) {
    snackbarHostState.showSnackbar(
        message = commentNotEmpty,
        withDismissAction = true
    )
}
