/*
 * detect runs down-and-drag gesture detection in the given pointer input scope, reporting gestures
 * to the stored text drag observer.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.ui.input.pointer.PointerInputScope

private class DownDragDetector(
    private val observer: TextDragObserver
) {
    suspend fun detect(scope: PointerInputScope) {
        (scope).detectDownAndDragGesturesWithObserver(observer)
    }
}
