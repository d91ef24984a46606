/*
 * Scrolls to the item whose key equals targetId, searching only the items currently visible; a
 * target outside the visible items causes no scroll.
 */
package app.contentdetail

import app.lazy.layout.ScrollPosition
import density.Density

suspend fun scrollToTargetSuspend(
    targetId: Long?,
    listState: ScrollPosition,
    density: Density,
) {
    if (targetId != null) {
        listState.layoutInfo().visibleItems.firstOrNull { it.key == targetId }?.let { targetItem ->
            listState.scrollToItem(targetItem.index, -density.toPx(100).toInt())
        }
    }
}
