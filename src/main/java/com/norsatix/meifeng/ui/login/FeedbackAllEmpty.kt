/*
 * A no-argument callback whose invoke does nothing when called.
 */
package com.norsatix.meifeng.ui.login

internal object FeedbackAllEmpty : () -> Unit {
    override fun invoke() {

    }
}
