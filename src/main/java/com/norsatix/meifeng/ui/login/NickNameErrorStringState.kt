/*
 * Process-wide Compose String state starting empty; writes recompose whatever reads it.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val NickNameErrorStringState : MutableState<String> = mutableStateOf("")
