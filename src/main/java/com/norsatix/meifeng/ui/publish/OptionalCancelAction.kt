/*
 * Wraps a nullable callback, and invoking the wrapper calls it only if present.
 */
package com.norsatix.meifeng.ui.publish

class OptionalCancelAction(
    private val cancelFun: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        cancelFun?.invoke()
    }
}
