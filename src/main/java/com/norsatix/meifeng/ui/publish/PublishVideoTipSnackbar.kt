/*
 * A suspend block for launch that shows the tip in the shared snackbar host with a dismiss action.
 * showSnackbar suspends until the snackbar goes away, and the block ignores its CoroutineScope
 * argument.
 */
package com.norsatix.meifeng.ui.publish

import com.norsatix.meifeng.ui.snackbarHostState
import kotlinx.coroutines.CoroutineScope

internal class PublishVideoTipSnackbar(private val tip: String) : suspend (CoroutineScope) -> Unit by {
    snackbarHostState.showSnackbar(tip, withDismissAction = true)
}
