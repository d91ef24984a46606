/*
 * Base for health check tasks: runCheck calls check and reports an ApiFailure message, and
 * uploadValue deletes the cached entry whose id is lastValue, doing nothing when it is null.
 */
package app.publish

abstract class HealthCheckTask(
    var lastValue: Long?,
    id: Long?,
    val check: suspend () -> ApiResult<*>
) : DurationViewModel(id) {

    suspend fun uploadValue() {
        val currVal = lastValue ?: return
        CacheCleaner.get().queries.deleteByIds(listOf(currVal))
    }

    suspend fun runCheck() {
        val result = check()
        if (result is ApiFailure) {
            reportFailure("health false: ${result.message}")
        }
    }
}
