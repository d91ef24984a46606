/*
 * Function object that writes each Boolean it receives into the wrapped MutableState.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState

//비밀번호 숨김 세터3
class PasswordSet3HiddenSetter(private val hiddenDelegate: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(hidden: Boolean) {
        hiddenDelegate.value = hidden
    }
}
