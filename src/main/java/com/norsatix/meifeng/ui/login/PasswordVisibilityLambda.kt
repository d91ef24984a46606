/*
 * Adapts a (Boolean) -> Unit callback by passing each value, together with the held state, to
 * setPasswordHidden.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState

internal class PasswordVisibilityLambda(
    private val hidden: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        setPasswordHidden(hidden, value)
    }
}
