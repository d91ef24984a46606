/*
 * Invoking it passes the stored users to the writer's content-statistic save.
 */
package app.sync2

class SecondaryUserSyncJob(
    private val syncer: DataSyncWriter,
    private val users: List<Any?>,
) {
    suspend operator fun invoke() = syncer.saveContentStatisticToContentSimpleWithAuthors(users)
}
