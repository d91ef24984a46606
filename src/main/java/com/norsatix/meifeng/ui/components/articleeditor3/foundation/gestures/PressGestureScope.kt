package com.norsatix.meifeng.ui.components.articleeditor3.foundation.gestures

import androidx.compose.ui.unit.Density

/**
 * Scope for waiting on the release of a press gesture.
 */
interface PressGestureScope : Density {
  /**
   * Call this method to wait until the gestures is released.
   *
   * @throws GestureCancellationException When the gesture is canceled.
   */
  suspend fun awaitRelease()

  /**
   * Call this method to wait until the gesture is released or cancelled.
   *
   * @return Return `false` if the gesture is cancelled.
   */
  suspend fun tryAwaitRelease(): Boolean
}
