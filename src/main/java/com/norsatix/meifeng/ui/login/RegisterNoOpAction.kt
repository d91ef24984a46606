/*
 * A no-argument callback that does nothing when invoked.
 */
package com.norsatix.meifeng.ui.login

private object RegisterNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
