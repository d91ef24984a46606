/*
 * Scrolls a lazy list so that the day chosen by previousDate sits near a viewport edge, first
 * waiting for layout if no item is visible yet. The target's pixel position is estimated from the
 * first visible item, and no scroll happens when it already lies inside the range.
 */
package app.ui5

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.ui.Birthday
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

suspend fun scrollToDate(
    targetIndex: Int,
    items: List<Birthday>,
    listState: LazyListState
) {
    val targetDay = previousDate(targetIndex, items) ?: return
    val targetPos = items.indexOf(targetDay)
    if (targetPos < 0) return

    val info = listState.layoutInfo
    val visibleItems = info.visibleItemsInfo
    if (visibleItems.isEmpty()) {
        // Wait until the list has laid out its first items
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.isNotEmpty() }.filter { it }.first()
    }

    val layoutInfo = listState.layoutInfo
    val firstVisible = layoutInfo.visibleItemsInfo.firstOrNull() ?: return

    val start = firstVisible.offset
    val size = firstVisible.size
    // Assumes every item has the first visible item's size: with first index 3 at offset -20, size
    // 100 and target 7, the result is 380.
    val cursor = start + (targetPos - firstVisible.index) * size

    // Keep the target day at least one item away from either viewport edge
    val viewportStart = layoutInfo.viewportStartOffset
    val maxVisibleStart = viewportStart + size
    val viewportEnd = layoutInfo.viewportEndOffset
    val maxVisibleEnd = viewportEnd - size
    val minVisibleStart = if (maxVisibleStart > maxVisibleEnd) maxVisibleEnd else maxVisibleStart
    val endAdjust = viewportEnd - size * 2
    val minVisibleStart2 = if (endAdjust < viewportStart) viewportStart else endAdjust

    // A target before the viewport lands at max(viewportStart, viewportEnd - 2*size). One past
    // maxVisibleEnd lands at min(viewportStart + size, viewportEnd - size), for example 100 in a
    // 0..1000 viewport.
    val offset = when {
        cursor < viewportStart -> cursor - minVisibleStart2
        cursor > maxVisibleEnd -> cursor - minVisibleStart
        else -> 0
    }
    if (offset == 0) return
    listState.animateScrollBy(offset.toFloat(), spring())
}
