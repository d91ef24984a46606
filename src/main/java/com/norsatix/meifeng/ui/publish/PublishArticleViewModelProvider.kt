/*
 * Factory that builds a PublishArticleViewModel for the given draft ID, which may be null.
 */
package com.norsatix.meifeng.ui.publish

internal class PublishArticleViewModelProvider(
    private val draftId: Long?
) : () -> PublishArticleViewModel {
    override fun invoke(): PublishArticleViewModel = PublishArticleViewModel(draftId)
}
