/*
 * Supplies a factory that creates a new Compose string state starting empty.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val registerProfileNickNameState: () -> MutableState<String> = { mutableStateOf("") }
