/*
 * Process-wide Compose Boolean state, false at start, one shared instance.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val RegisterBooleanState10 : MutableState<Boolean> = mutableStateOf(false)
