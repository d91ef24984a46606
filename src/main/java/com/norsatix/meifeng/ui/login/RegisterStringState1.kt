/*
 * Process-wide Compose String state, empty at start, shared by all readers.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val RegisterStringState1 : MutableState<String> = mutableStateOf("")
