/*
 * Runs an article publish as a suspend function object. It first takes the repository's
 * publishMutex, then marks the repository as publishing, prepares, submits, and passes the result
 * to handleResult. An ArticlePublishedHandler carrying the title and options is attached for that
 * result.
 */
package app.publish

import app.entity.ContentConfig
import app.util.logStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class ArticlePublishCoroutine(
    val repository: ArticleViewModel,
    val config: ContentConfig,
    val tags: List<String>,
    val title: String,
    val options: LinkedHashMap<String, Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A concurrent invocation suspends here until the running publish releases the lock, so
        // publishes run one after another.
        repository.publishMutex.withLock {
            repository.publishing.value = true
            logStep("publishArticle", PublishStepMessage(9))
            repository.preparePublish()
            logStep("publishArticle", PublishStepMessage(10))
            val result = repository.submitArticle(config, tags, title, options)
            repository.handleResult(result, true, ArticlePublishedHandler(repository, title, options))
            logStep("publishArticle", PublishStepMessage(11))
        }
    }
}
