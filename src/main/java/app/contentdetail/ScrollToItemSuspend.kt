/*
 * Scrolls a list to the row of a comment group or reply, working out its index from how the groups
 * and their children are laid out.
 */
package app.contentdetail

import app.comment.audio.AudioGroup
import app.lazy.layout.ScrollPosition
import density.Density

suspend fun scrollToItemSuspend(
    targetId: Long?,
    items: List<AudioGroup>,
    startIndex: Int,
    listState: ScrollPosition,
    density: Density,
) {
    // With a null or zero id there is no target, and nothing scrolls.
    if (targetId != null && targetId != 0L) {
        var index = startIndex
        // Each group takes one row followed by one row per child. With startIndex 2 and a group A
        // that has 3 children, A's second child is row 4 and the next group is row 6. An id that
        // is not found leaves the list where it is.
        items.indexOfFirst {
            if (it.id == targetId) return@indexOfFirst true
            // the group's own row comes before its children
            index++
            val idx = it.childIds.indexOf(targetId)
            if (idx != -1) {
                index += idx
                true
            } else {
                index += it.childIds.size
                false
            }
        }.let { if (it == -1) null else index }?.let { i ->
            listState.scrollToItem(i, -density.toPx(100).toInt())
        }
    }
}
