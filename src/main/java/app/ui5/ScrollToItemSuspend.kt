/*
 * Scrolls the given scroller to the item at index as a suspending call.
 */
package app.ui5

class ScrollToItemSuspend(
    val scroller: scrolling.Scroller,
    val index: Int,
) {
    suspend fun run() {
        scrolling.ScrollActions.scrollToItem(scroller, index)
    }
}
