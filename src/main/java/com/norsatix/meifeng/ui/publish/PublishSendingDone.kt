package com.norsatix.meifeng.ui.publish

/**
 * A no-op callback for when sending finishes.
 */
private object PublishSendingDone : () -> Unit by { }
