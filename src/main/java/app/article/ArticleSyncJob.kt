/*
 * Starts an article sync by passing the content's img, the label and the ids to
 * ArticleStore.update with an ArticleSyncCallback built from 3; img must be non-null.
 */
package app.article

import app.entity.Content
import app.storage.ArticleStore
import kotlinx.coroutines.CoroutineScope

class ArticleSyncJob(
    private val content: Content,
    private val label: String,
    private val articleIds: ArrayList<Long>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val img = content.img!!
        ArticleStore.update(img, label, ArticleSyncCallback(3, articleIds))
    }
}
