package com.norsatix.meifeng.ui.components.articleeditor3.foundation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * A PlatformMagnifier instance holds all state for a single showing instance of a magnifier
 * and allows manipulating it.
 */
interface PlatformMagnifier {
  /**
   * Size of the magnifier window in pixels; callers can use it to place the magnifier before
   * showing it.
   */
  val size: IntSize

  /**
   * Updates this magnifier's content. Should be called if the source content has been modified.
   */
  fun updateContent()

  /**
   * Shows the magnifier at the latest position.
   *
   * @param sourceCenter The center of the magnified source area.
   * @param magnifierCenter The center of the magnifier.
   * @param zoom The zoom multiplier of the magnifier
   */
  fun update(sourceCenter: Offset, magnifierCenter: Offset, zoom: Float)

  /**
   * Unconditionally dismisses the magnifier.
   */
  fun dismiss()
}
