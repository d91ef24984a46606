/*
 * Lets a press handler suspend until the gesture ends, using a Mutex as a one-shot gate. reset
 * locks the gate at the start of a press. release or cancel records the outcome and unlocks the
 * gate, which wakes any waiter in tryAwaitRelease or awaitRelease.
 */
package com.norsatix.meifeng.ui.components.articleeditor.foundation.gestures

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

internal class PressGestureScopeImpl(density: Density) : PressGestureScope, Density by density {
    private var isCanceled = false
    private var isReleased = false
    private val mutex = Mutex(locked = false)

    fun cancel() {
        isCanceled = true
        mutex.unlock()
    }

    fun release() {
        isReleased = true
        mutex.unlock()
    }

    fun reset() {
        mutex.tryLock() // If we can, lock.
        isReleased = false
        isCanceled = false
    }

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) {
            throw GestureCancellationException("The press gesture was canceled.")
        }
    }

    override suspend fun tryAwaitRelease(): Boolean {
        // Suspends until release() or cancel() unlocks the mutex.
        if (!isReleased && !isCanceled) {
            mutex.lock()
            // Unlocking right after acquiring lets every other waiter pass as well.
            mutex.unlock()
        }
        // False after a cancel, which awaitRelease turns into GestureCancellationException.
        return isReleased
    }
}
