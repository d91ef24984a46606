/*
 * Process-wide Compose Boolean state, initially false, observed by any reading composition.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val OpenIdIsErrorState : MutableState<Boolean> = mutableStateOf(false)
