package app.publish

import app.repository.Repositories
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the repository's flow for the view model's article into the view model.
 */
class PageFlowCollector(@JvmField val viewModel: PageViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Collection suspends until the flow completes or the calling scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = Repositories.content()
        val articleId = viewModel.articleId
        // The article id is read once; later changes to it on the view model do not retarget this
        // flow.
        val flow = repository.observe(articleId)
        flow.collect(ContentCollector(viewModel, 1))
    }
}
