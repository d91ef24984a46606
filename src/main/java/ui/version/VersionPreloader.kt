/*
 * Suspending task that asks the shared StateHolder instance to fetch the records for the version
 * it was built with.
 */
package ui.version

import app.entity.Version
import app.sync2.StateHolder
import kotlinx.coroutines.CoroutineScope

class VersionPreloader(
    private val info: Version,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val holder = StateHolder.getInstance()
        holder.fetchRecords(info)
    }
}
