/*
 * Callback object that deliberately does nothing when invoked and returns Unit.
 */
package com.norsatix.meifeng.ui.login

private object VerifyCodeInputNoopLambda : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
