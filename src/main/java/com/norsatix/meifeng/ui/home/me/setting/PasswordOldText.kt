/*
 * Creates the old-password text state; each call returns a new, independent holder starting empty.
 */
package com.norsatix.meifeng.ui.home.me.setting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object PasswordOldText : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
