package com.norsatix.meifeng.ui.components.articleeditor2.foundation.gestures

import androidx.compose.ui.unit.Density

/**
 * A scope for waiting on the end of a press gesture.
 */
interface PressGestureScope : Density {

    /**
     * Suspends until the press is released.
     *
     * @throws androidx.compose.foundation.gestures.GestureCancellationException if the press
     * was canceled instead of released.
     */
    suspend fun awaitRelease()

    /**
     * Suspends until the press is released or canceled.
     *
     * @return true when the press was released, false when it was canceled.
     */
    suspend fun tryAwaitRelease(): Boolean
}
