/*
 * Callback object that takes no arguments; calling it changes nothing and returns Unit.
 */
package com.norsatix.meifeng.ui.login

private object PhoneNumInputClearLambda : () -> Unit {
    override fun invoke() {

    }
}
