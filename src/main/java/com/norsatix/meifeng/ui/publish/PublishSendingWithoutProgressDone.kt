/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.norsatix.meifeng.ui.publish

private object PublishSendingWithoutProgressDone : () -> Unit by { }
