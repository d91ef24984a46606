/*
 * Process-wide Compose String state holding an empty string until assigned.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val PasswordPassword2State : MutableState<String> = mutableStateOf("")
