/*
 * Factory lambda that creates a new mutable Boolean state starting false.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private val falseState: () -> MutableState<Boolean> = {
    mutableStateOf(false)
}
