/*
 * Each call creates a new Compose String state starting empty.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object RegisterTextState : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("")
}
