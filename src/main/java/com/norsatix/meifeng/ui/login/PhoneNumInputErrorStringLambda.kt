/*
 * Factory function object that builds a new String state holder whose initial value is "".
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object PhoneNumInputErrorStringLambda : () -> MutableState<String> {
    override fun invoke(): MutableState<String> =
        mutableStateOf("")
}
