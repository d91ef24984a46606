/*
 * Builds a slider callback that marks dragging and stores the new position.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.MutableState

fun seekChange(
    isDragging: MutableState<Boolean>,
    position: MutableState<Float>
): (Float) -> Unit = {
    isDragging.value = true
    position.value = it
}
