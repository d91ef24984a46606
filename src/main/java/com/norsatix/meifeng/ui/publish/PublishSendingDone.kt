/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.norsatix.meifeng.ui.publish

internal object PublishSendingDone : () -> Unit by { }
