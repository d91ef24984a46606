/*
 * Factory function object that builds a new Boolean state holder, starting at false on each call.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object RequireLoginCancelLoginLambda : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
