/*
 * Process-wide Compose String state, empty until written; readers recompose on change.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val PasswordErrString2State : MutableState<String> = mutableStateOf("")
