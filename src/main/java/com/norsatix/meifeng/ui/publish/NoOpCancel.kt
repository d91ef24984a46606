/*
 * A file-private singleton function that does nothing when invoked.
 */
package com.norsatix.meifeng.ui.publish

private object NoOpCancel : () -> Unit {
    override fun invoke() {}
}
