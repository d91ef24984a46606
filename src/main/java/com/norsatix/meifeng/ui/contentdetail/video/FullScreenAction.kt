/*
 * Builds a click handler that toggles full screen and restarts the shared timer that hides the
 * player controller.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * isFullScreen is captured when the handler is built, so the handler must be rebuilt after each
 * toggle to flip back.
 */
fun fullScreenAction(
    jobCancelShowController: Ref.ObjectRef<Job>,
    scope: CoroutineScope,
    isFullScreenSet: (Boolean) -> Unit,
    isFullScreen: Boolean,
    showController: MutableState<Boolean>
): () -> Unit = {
    jobCancelShowController.element?.cancel()
    jobCancelShowController.element = scope.launch {
        delay(2500L)
        showController.value = false
    }
    isFullScreenSet(!isFullScreen)
}
