/*
 * Sets the host's loading flag, uploads the follow changes for a URL and title, and hands the
 * result to the host with a CacheClearJob built from the same items, callback and loader.
 */
package app.content3

import app.entity.HistoryLog
import app.sync2.AppServiceHolder
import coil3.ImageLoader
import kotlinx.coroutines.flow.update

class PageSyncJob(
    private val host: ReloadViewModel,
    private val url: String,
    private val items: List<HistoryLog>,
    private val title: String,
    private val onDone: (Any?) -> Unit,
    private val imageLoader: ImageLoader
) {
    suspend fun run() {
        host.isLoading.update { true }
        val result = AppServiceHolder.getService().uploadFollowChanges(url, items, title)
        host.handleResult(result, CacheClearJob(items, onDone, host, imageLoader))
    }
}
