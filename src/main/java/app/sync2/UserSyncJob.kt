/*
 * Invoking it passes the stored users to the writer's relation-graph save.
 */
package app.sync2

class UserSyncJob(
    private val syncer: DataSyncWriter,
    private val users: List<Any?>,
) {
    suspend operator fun invoke() = syncer.saveRelationGraph(users)
}
