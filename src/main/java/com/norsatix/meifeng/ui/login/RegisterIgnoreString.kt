/*
 * String callback that discards its argument and does nothing.
 */
package com.norsatix.meifeng.ui.login

internal object RegisterIgnoreString : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
