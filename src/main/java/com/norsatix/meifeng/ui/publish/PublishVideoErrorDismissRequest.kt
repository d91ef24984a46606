/*
 * Wraps a dismiss callback so that invoking the wrapper just calls onErrorDismiss.
 */
package com.norsatix.meifeng.ui.publish

internal class PublishVideoErrorDismissRequest(private val onErrorDismiss: () -> Unit) : () -> Unit by {
    onErrorDismiss()
}
