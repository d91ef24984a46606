/*
 * Sends the given list through FeedRepository.fetchGroups and hands whatever it returns to the
 * view model's showMessage.
 */
package app.contentdetail

import app.sync2.FeedRepository
import app.sync2.getService

class SendCommentJob(
    private val viewModel: ContentDetailViewModel,
    private val list: List<*>,
) {

    suspend fun run() {
        val repository: FeedRepository = getService()
        val publishResult = repository.fetchGroups(list)
        viewModel.showMessage(publishResult)
    }
}
