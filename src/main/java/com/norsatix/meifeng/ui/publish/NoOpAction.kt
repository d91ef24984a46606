/*
 * A singleton function that does nothing when invoked.
 */
package com.norsatix.meifeng.ui.publish

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
