/*
 * Fills a produced string state with the URL's stored name when it has one; otherwise it builds a
 * store for the URL and publishes the presigned URL, or an empty string when that is null.
 */
package app.profile.screen

import androidx.compose.runtime.ProduceStateScope
import app.config.ContentUtils
import app.state.DebugFlags
import app.storage.FileStore
import app.storage.MediaKind
import app.storage.MemoryStore
import app.storage.hasStoredName
import app.storage.isMemoryStored
import app.storage.storedName

suspend fun ProduceStateScope<String>.mediaTitleLoader(
    url: String,
    id: Long,
) {
    if (url.hasStoredName()) {
        value = url.storedName()
        return
    }
    val debugFlags = DebugFlags.current()
    // Exactly one of store and store2 is non-null, picked by isMemoryStored.
    val store = if (url.isMemoryStored()) MemoryStore(id, "Video", url) else null
    val store2 = if (!url.isMemoryStored())
        FileStore(id, MediaKind.Video, url) else null
    value = ContentUtils.presignUrl(debugFlags, store, store2, 86400L) ?: ""
}
