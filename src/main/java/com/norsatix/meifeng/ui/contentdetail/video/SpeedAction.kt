/*
 * Builds a click handler that only sets showSpeed and never clears it.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.MutableState

fun speedAction(
    showSpeed: MutableState<Boolean>
): () -> Unit = {
    showSpeed.value = true
}
