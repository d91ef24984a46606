/*
 * Routes taps on the video area to controller state: a double tap flips showText2, and a single
 * tap toggles the controller and schedules it to hide.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Suspends while it detects taps, so it must run inside a pointer-input block; sharing
 * jobCancelShowController with the button handlers keeps only the newest hide timer alive.
 */
suspend fun PointerInputScope.detectPlayControllerTaps(
    showText2: MutableState<Boolean>,
    jobCancelShowController: Ref.ObjectRef<Job>,
    scope: CoroutineScope,
    showController: MutableState<Boolean>
) {
    detectTapGestures(onDoubleTap = {
        showText2.value = !showText2.value
    }, onLongPress = {
    }, onPress = {
    }, onTap = {
        jobCancelShowController.element?.cancel()
        showController.value = !showController.value
        // hide the controller again after 2.5 s
        jobCancelShowController.element = scope.launch {
            delay(2500L)
            showController.value = false
        }
    })
}
