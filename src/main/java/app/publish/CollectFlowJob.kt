/*
 * Gets the service from ResultMapper, looks up the flow for noteId in FeedRepository, and collects
 * it into an EventDispatcher built with 8 and target.
 */
package app.publish

import app.async.EventDispatcher
import app.sync2.FeedRepository
import app.sync2.ResultMapper

class CollectFlowJob(
    private val noteId: Long,
    private val target: NoteViewModel,
) {
    suspend fun execute() {
        val service = ResultMapper.getService()
        val flow = FeedRepository.flowById(service, noteId)
        flow.collect(EventDispatcher(8, target))
    }
}
