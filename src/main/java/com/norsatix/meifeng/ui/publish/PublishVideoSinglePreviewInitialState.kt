/*
 * Factory lambda that returns a mutable Boolean state starting true rather than false.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private val initialState: () -> MutableState<Boolean> = {
    // 首次初始预览为true
    mutableStateOf(true)
}
