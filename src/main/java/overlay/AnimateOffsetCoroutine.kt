/*
 * Suspends while scrollState animates to PackedOffset(timestamp) using the shared
 * CacheEntryFactory2 spec.
 */
package overlay

import app.animation.ScrollState
import geometry.PackedOffset

suspend fun AnimateOffsetCoroutine(scrollState: ScrollState, timestamp: Long) {
    scrollState.animateTo(
        targetValue = PackedOffset(timestamp),
        animationSpec = CacheEntryFactory2.spec
    )
}
