/*
 * Produces a fresh nullable Boolean Compose state, null until a choice is stored.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object RegisterProfileNullableFlagState : () -> MutableState<Boolean?> {
    override fun invoke() = mutableStateOf<Boolean?>(null)
}
