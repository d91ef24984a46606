/*
 * Factory giving a new Compose boolean state that starts false on each call.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowControllerState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
