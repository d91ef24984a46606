/*
 * Splits the content's comma-separated image links, pairs each non-remote link with the hash at
 * the same index in images, and passes these upload requests to
 * MediaUtils.collectAndInvokeDefault. Its sync effect loads the article with ArticleLoader, using
 * an item list built for ownerId. A success body is saved through ServiceHolder, and the result is
 * returned either way.
 */
package app.sync2

import app.article.ArticleLoader
import app.content.QueryDispatcher
import app.model.ApiSuccessResponse
import app.entity.Content
import app.upload.UploadRequest
import app.ui.thread.MediaUtils
import app.util2.isRemoteLink

class ImageUploadJob(
    private val content: Content,
    private val tags: List<Any?>,
    private val images: List<Any?>,
    private val helper: DataRepository,
    private val ownerId: Long?
) {
    suspend operator fun invoke(): Any? {
        val loader = DataRepository.makeItemList(ownerId)

        // A null img yields no attachments, and split keeps empty pieces, so "a,,b" gives three
        // entries.
        val imgs = content.img?.let { imgString ->
            imgString.split(",")
        } ?: emptyList()

        val attachments: List<Any?> = buildList {
            imgs.forEachIndexed { idx, imgLink ->
                val cleanLink = imgLink.trim()

                // Links are matched to hashes by position: with img "a, b, c" and two images, "c"
                // is dropped.
                if (idx < images.size &&
                    !isRemoteLink(cleanLink)
                ) {
                    add(
                        UploadRequest(
                            hashKey = cleanLink,
                            hash = images[idx] as String
                        )
                    )
                }
            }
        }

        val result = MediaUtils.collectAndInvokeDefault(
            imageSlots = attachments,
            downloader = QueryDispatcher(20),
            syncEffect = { ArticleLoader(content, tags, loader).load() }
        )

        if (result is ApiSuccessResponse) {
            val contentWithAuthors = result.body
            ServiceHolder.getInstance()
                .saveRecord(contentWithAuthors as app.cache.relation.ContentWithAuthors)
        }
        return result
    }
}
