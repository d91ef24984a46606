/*
 * Process-wide Compose Boolean state, false at start; any write recomposes its readers.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val ChooseBirthdayState : MutableState<Boolean> = mutableStateOf(false)
