/*
 * Lets a press handler suspend until the press ends: reset() locks the mutex and clears both
 * flags, release() or cancel() sets its flag and unlocks, and tryAwaitRelease() waits on the lock
 * and then reports whether the press was released.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.foundation.gestures

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

internal class PressGestureScopeImpl(
  density: Density,
) : PressGestureScope,
  Density by density {

  // mutex is locked by reset() and will be unlocked when the gesture is released or canceled
  private val mutex = Mutex(locked = false)

  private var isReleased = false
  private var isCanceled = false


  fun release() {
    isReleased = true
    mutex.unlock()
  }

  fun cancel() {
    isCanceled = true
    mutex.unlock()
  }

  fun reset() {
    mutex.tryLock()
    isReleased = false
    isCanceled = false
  }

  override suspend fun awaitRelease() {
    if (!tryAwaitRelease()) {
      throw GestureCancellationException("The press gesture was canceled.")
    }
  }

  override suspend fun tryAwaitRelease(): Boolean {
    if (!isReleased && !isCanceled) {
      // Suspends until release() or cancel() unlocks; unlocking straight away frees the mutex for
      // any other waiter.
      mutex.lock()
      mutex.unlock()
    }
    return isReleased
  }
}
