/*
 * Process-wide Compose Boolean state, false until a caller assigns it.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val RegisterBooleanState13 : MutableState<Boolean> = mutableStateOf(false)
