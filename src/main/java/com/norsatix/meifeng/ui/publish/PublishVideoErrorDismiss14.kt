package com.norsatix.meifeng.ui.publish

/**
 * Same forwarding as PublishVideoErrorDismiss13, kept as a separate class.
 */
internal class PublishVideoErrorDismiss14(private val onErrorDismiss: () -> Unit) : () -> Unit by {
    onErrorDismiss()
}
