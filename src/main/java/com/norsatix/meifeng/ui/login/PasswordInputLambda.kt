/*
 * Callback object that takes no arguments; calling it does no work and returns Unit.
 */
package com.norsatix.meifeng.ui.login

private object PasswordInputLambda : () -> Unit {
    override fun invoke() {

    }
}
