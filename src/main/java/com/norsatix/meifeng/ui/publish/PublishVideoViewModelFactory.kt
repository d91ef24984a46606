/*
 * Builds a new PublishVideoViewModel for the given draft id, which may be null, on every call.
 */
package com.norsatix.meifeng.ui.publish

internal class PublishVideoViewModelFactory(private val draftId: Long?) : () -> PublishVideoViewModel by {
    PublishVideoViewModel(draftId)
}
