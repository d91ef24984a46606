/*
 * Clears expired cache entries, deletes the video file at an absolute path only when the debug
 * flag is set, then clears the cache's events.
 */
package app.publish

import app.util2.GeneralUtils
import app.config.MainViewModel
import app.state.DebugFlags

suspend fun cacheCleanupJob(cache: CacheStore, videoUri: String?) {
    cache.clearExpired()
    if (DebugFlags.isDebug()) {
        videoUri?.let { uriStr ->
            if (GeneralUtils.isAbsolutePath(uriStr)) {
                GeneralUtils.deleteFileQuietly(uriStr)
            }
        }
    }
    MainViewModel.clearEvents(cache)
}
