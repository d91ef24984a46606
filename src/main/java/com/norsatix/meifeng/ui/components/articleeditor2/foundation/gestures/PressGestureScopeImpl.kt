/*
 * Lets coroutines suspend until a press ends, using a mutex as a gate. reset() locks it and clears
 * the flags, release() or cancel() sets a flag and unlocks it, and waiters pass the gate and then
 * read isReleased.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.foundation.gestures

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class PressGestureScopeImpl(density: Density) :
    PressGestureScope,
    Density by density {
    private val mutex = Mutex(locked = false)
    private var isReleased = false
    private var isCanceled = false

    fun reset() {
        mutex.tryLock()
        isReleased = false
        isCanceled = false
    }

    fun cancel() {
        isCanceled = true
        // Needs a prior reset(), because unlocking an unlocked Mutex throws.
        mutex.unlock()
    }

    fun release() {
        isReleased = true
        mutex.unlock()
    }

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) {
            throw GestureCancellationException("The press gesture was canceled.")
        }
    }

    override suspend fun tryAwaitRelease(): Boolean {
        if (isReleased) {
            return true
        } else if (isCanceled) {
            return false
        }

        // The mutex stays locked until release() or cancel() unlocks it
        mutex.lock()
        // Unlocking straight away lets every other waiter through too.
        mutex.unlock()

        return isReleased
    }
}
