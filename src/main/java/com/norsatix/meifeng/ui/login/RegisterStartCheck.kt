/*
 * Callback that always passes true to the supplied startCheckSet setter.
 */
package com.norsatix.meifeng.ui.login

internal class RegisterStartCheck(
    private val startCheckSet: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        startCheckSet(true)
    }
}
