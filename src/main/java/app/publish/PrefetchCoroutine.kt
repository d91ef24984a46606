/*
 * Combines the store's observation of itemId with contentFlow, merging each pair through
 * FlowMergeLambda case 0, and collects the resulting states with a case-0 UiStateCollector.
 */
package app.publish

import app.cache.relation.ContentWithAuthors
import app.content.ContentStore
import app.sync.getService
import kotlinx.coroutines.flow.combine

@Suppress("UNCHECKED_CAST")
suspend fun StageSevenContinuation.prefetch() {
    getService()
    combine(
        ContentStore.getInstance().observeById(itemId),
        contentFlow,
        FlowMergeLambda(this, null, 0) as suspend (ContentWithAuthors, ContentWithAuthors) -> StageSevenUiState,
    ).collect(UiStateCollector(this, 0))
}
