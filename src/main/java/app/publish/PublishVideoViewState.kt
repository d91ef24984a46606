/*
 * Holds the draft, the video draft pack and the hashtag content, each nullable.
 */
package app.publish

import app.cache.relation.ContentWithAuthors
import app.content.Draft

data class PublishVideoViewState(
        val draft: Draft?,
        val videoDraftPack: VideoDraftPack?,
        val hashTag: ContentWithAuthors?,
)
