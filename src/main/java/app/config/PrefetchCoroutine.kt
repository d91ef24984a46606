/*
 * Watches the current index and the video list; each change cancels the running PrefetchBlock and
 * restarts it with the new key.
 */
package app.config

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

class PrefetchCoroutine internal constructor(private val p: PlayerController) {
    suspend fun run() {
        snapshotFlow { PrefetchKey(p.currentIndex, p.videoList) }
            .collectLatest(PrefetchBlock(p))
    }
}
