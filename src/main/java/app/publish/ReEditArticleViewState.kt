/*
 * Holds a nullable content record and a nullable hashtag record, each carrying its authors.
 */
package app.publish

import app.cache.relation.ContentWithAuthors

data class ReEditArticleViewState(
    val content: ContentWithAuthors?,
    val hashTag: ContentWithAuthors?
)
