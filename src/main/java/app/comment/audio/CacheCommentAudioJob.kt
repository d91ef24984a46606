/*
 * Resolves the audio for [key] to a local path and registers it under [cacheKey]. A locally stored
 * key maps straight to its path. Otherwise the file is downloaded from the debug base URL into
 * either memory or file storage, and isDirectKey decides which one.
 */
package app.comment.audio

import app.config.FileDownloader
import app.config.ServiceLocator
import app.state.DebugFlags
import app.storage.FileStore
import app.storage.ImageType
import app.storage.MemoryStore
import app.storage.isDirectKey
import app.storage.isStoredLocally
import app.storage.storedLocalPath

class CacheCommentAudioJob(
    val key: String,
    val cacheKey: Long,
) {
    suspend fun run() {
        val unwrapped = if (isStoredLocally(key)) storedLocalPath(key) else {
            val baseUrl = DebugFlags.baseUrl()
            val memory: MemoryStore? = if (isDirectKey(key)) MemoryStore(cacheKey, "CommentAudio", key) else null
            val image: FileStore? = if (!isDirectKey(key)) FileStore(cacheKey, ImageType.CommentAudio, key) else null
            FileDownloader.download(baseUrl, memory, image, 86400L)
        }
        // When no path results, nothing is registered.
        if (unwrapped != null) ServiceLocator.get().register(cacheKey, unwrapped)
    }
}
