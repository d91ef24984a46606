/*
 * Looks up the FeedRepository service, opens its flow for the view model's contentId, and passes
 * each emission to a ContentDetailFlowCollector built with the view model and 3.
 */
package app.contentdetail

import app.sync2.FeedRepository
import app.sync2.getService

class ContentDetailCollector(private val viewModel: ContentDetailViewModel) {

    suspend fun collect() {
        val contentId = viewModel.contentId
        val feedRepository: FeedRepository = getService()
        val contentFlow = feedRepository.flowByKey(contentId)
        contentFlow.collect(ContentDetailFlowCollector(viewModel, 3))
    }
}
