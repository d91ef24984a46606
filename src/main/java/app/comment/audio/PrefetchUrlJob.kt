/*
 * Prefetches [url] through the shared cover preview spec.
 */
package app.comment.audio

import api.CoverPreviewDefaults

class PrefetchUrlJob(val url: String) {
    suspend fun run() {
        CoverPreviewDefaults.previewSpec.prefetch(url)
    }
}
