/*
 * Publish-success handler that launches the success snackbar in the passed global scope without
 * waiting for it, then calls onBack right away.
 */
package com.norsatix.meifeng.ui.publish

import com.norsatix.meifeng.ui.snackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PublishArticleSuccessAction(
    private val globalScope: CoroutineScope,
    private val onBack: () -> Unit,
    private val successTip: String
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        globalScope.launch {
            snackbarHostState.showSnackbar(successTip, withDismissAction = true)
        }
        onBack()
    }
}
