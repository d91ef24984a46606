package app.ui5

/**
 * Body lambda of the activity LazyVerticalGrid: a placeholder item while the list
 * is null (only when showEmpty is set), an empty-state item for an empty list,
 * otherwise one grid item per entry followed by a trailing item.
 */
class ActivityGridContent(
    val items: List<Any?>?,
    val showEmpty: Boolean,
    val titleContent: (Any?) -> Any?,
    val firstId: Long?,
    val lastId: Long?,
    val itemContent: (Any?, Any?) -> Any?,
    val spanContent: (Any?, Any?) -> Any?,
    val emptyContent: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val grid = p1 as lazygrid.GridScope
        val activityItems = items
        // A null list means not loaded yet; nothing is emitted unless showEmpty is set.
        if (activityItems == null) {
            if (showEmpty) {
                lazygrid.GridScope.item(grid, null, spanlambdas.SpanLambda(28), ScreenSingletons.placeholderItem, 5)
            }
        } else if (activityItems.isEmpty()) {
            lazygrid.GridScope.item(grid, null, spanlambdas.SpanLambda(29), ScreenSingletons.emptyItem, 5)
        } else {
            // Kind 0 keys each item by its entry id, so keys must be unique within the list.
            val itemKeyProvider = ScreenLambda(0)
            val itemCount = activityItems.size
            val fillItemKey = keyed.KeyLambda(29, itemKeyProvider, activityItems)
            val fillContentType = screenlambdas.ListLambda(activityItems, 28)
            // The list is passed twice because the item body takes it in two parameter slots.
            val itemBody = GridItemContent(
                activityItems,
                titleContent,
                activityItems,
                firstId,
                lastId,
                itemContent,
                spanContent,
                emptyContent,
                0,
            )
            // The integer is the composable group key for the item body; changing it changes the
            // group's identity across recompositions.
            val contentBlock = composable.ComposableBlock(itemBody, true, -1117249557)
            grid.items(itemCount, fillItemKey, fillContentType, contentBlock)
            // The trailing item always spans three columns, via ScreenLambda kind 1.
            val footerSpan = ScreenLambda(1)
            lazygrid.GridScope.item(grid, null, footerSpan, ScreenSingletons.footerItem, 5)
        }
        return Unit
    }
}
