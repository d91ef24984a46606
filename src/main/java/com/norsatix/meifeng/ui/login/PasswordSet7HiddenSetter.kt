/*
 * Callable (Boolean) -> Unit storing each given value into the injected MutableState.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState

//비밀번호 숨김 세터7
class PasswordSet7HiddenSetter(private val hiddenDelegate: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(hidden: Boolean) {
        hiddenDelegate.value = hidden
    }
}
