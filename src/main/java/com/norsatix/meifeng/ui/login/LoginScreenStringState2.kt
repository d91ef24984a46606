/*
 * Each call creates a separate Compose string state starting empty, so callers must remember it.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LoginScreenStringState2 : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
