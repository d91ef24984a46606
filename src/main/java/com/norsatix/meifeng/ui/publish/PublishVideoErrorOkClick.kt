package com.norsatix.meifeng.ui.publish

/**
 * Same forwarding as PublishVideoErrorDismissRequest, kept as a separate class.
 */
internal class PublishVideoErrorOkClick(private val onErrorDismiss: () -> Unit) : () -> Unit by {
    /**
     * Every OK click reaches onErrorDismiss, so repeated clicks call it repeatedly.
     */
    onErrorDismiss()
}
