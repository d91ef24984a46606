/*
 * Holds the re-edit screen state that ReEditViewModel publishes through its state flow.
 */
package app.publish

import app.cache.relation.ContentWithAuthors

data class ReEditSingleImageViewState(
    val content: ContentWithAuthors?,
    val hashTag: ContentWithAuthors?,
    val imageLocked: Boolean,
    val sessionFailed: Boolean,
)
