/*
 * Process-wide Compose String state, empty at start; one instance shared everywhere.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val PasswordErrString1State : MutableState<String> = mutableStateOf("")
