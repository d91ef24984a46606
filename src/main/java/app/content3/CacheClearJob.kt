/*
 * Evicts one item's old image from the loader's memory and disk caches, then reports completion to
 * the callback and shows a done message.
 */
package app.content3

import androidx.datastore.preferences.protobuf.i0_2
import app.entity.HistoryLog
import app.strings.StringResources
import coil3.ImageLoader
import coil3.memory.MemoryCache

class CacheClearJob(
    private val items: List<HistoryLog>,
    private val onDone: (Any?) -> Unit,
    private val host: ReloadViewModel,
    private val imageLoader: ImageLoader
) {
    suspend fun run() {
        // Drop the cached image of the first item so it is loaded again
        items.first().oldValue?.let { path ->
            imageLoader.memoryCache?.remove(MemoryCache.Key(path))
            imageLoader.diskCache?.remove(path)
        }
        onDone(null)
        host.messages.show(i0_2.o(StringResources.doneMessage.value))
    }
}
