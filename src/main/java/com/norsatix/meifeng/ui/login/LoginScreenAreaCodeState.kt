/*
 * Factory for the login screen's area-code state, returning a new MutableState initialised to "86"
 * on every call.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LoginScreenAreaCodeState : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("86")
    }
}
