/*
 * Supplies a factory that creates a new Compose boolean state starting false.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val registerProfile8: () -> MutableState<Boolean> = { mutableStateOf(false) }
