/*
 * Process-wide Compose Boolean state, false at start, shared by all readers.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val PasswordShowError1State : MutableState<Boolean> = mutableStateOf(false)
