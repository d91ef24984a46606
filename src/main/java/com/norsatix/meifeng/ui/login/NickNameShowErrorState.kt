/*
 * Process-wide Compose Boolean state, false until some caller sets it.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val NickNameShowErrorState : MutableState<Boolean> = mutableStateOf(false)
