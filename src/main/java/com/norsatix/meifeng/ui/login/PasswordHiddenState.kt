/*
 * Process-wide Compose Boolean state that starts true, unlike the other flags.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val PasswordHiddenState : MutableState<Boolean> = mutableStateOf(true)
