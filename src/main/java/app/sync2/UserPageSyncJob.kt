/*
 * Invoking it saves the held ContentWithAuthors request through the writer's record-bundle call.
 */
package app.sync2

import app.cache.relation.ContentWithAuthors

class UserPageSyncJob(
    private val syncer: DataSyncWriter,
    private val request: ContentWithAuthors,
) {
    suspend operator fun invoke() = syncer.saveRecordBundle(request)
}
