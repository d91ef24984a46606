/*
 * Process-wide Compose Int state starting at zero, shared by every reader.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val GenderCountState : MutableState<Int> = mutableStateOf(0)
