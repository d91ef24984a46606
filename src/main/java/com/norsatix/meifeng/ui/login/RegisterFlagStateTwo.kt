/*
 * Returns, per call, a new Compose Boolean state initialised to false.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object RegisterFlagStateTwo : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
