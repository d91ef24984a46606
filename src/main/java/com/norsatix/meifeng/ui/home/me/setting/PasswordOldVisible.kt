/*
 * Creates the old-password visibility flag; each call returns a new, independent state starting at
 * false.
 */
package com.norsatix.meifeng.ui.home.me.setting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object PasswordOldVisible : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
