/*
 * Each call creates a new Compose Float state that starts at 0f.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PublishSendingProgress : () -> MutableState<Float> by { mutableStateOf(0f) }
