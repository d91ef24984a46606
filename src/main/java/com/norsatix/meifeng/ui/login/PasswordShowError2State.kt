/*
 * Process-wide Compose Boolean state, initially false; changes recompose its readers.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val PasswordShowError2State : MutableState<Boolean> = mutableStateOf(false)
