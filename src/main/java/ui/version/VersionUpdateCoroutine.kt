/*
 * Requests a page for one version from the shared StateHolder, then passes the response to the
 * view model's handleResult once the request returns.
 */
package ui.version

import app.entity.Version
import app.sync2.StateHolder
import kotlinx.coroutines.CoroutineScope

class VersionUpdateCoroutine(
    private val model: VersionViewModel,
    private val info: Version,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = StateHolder.getInstance().requestPage(info)
        this.model.handleResult(response)
    }
}
