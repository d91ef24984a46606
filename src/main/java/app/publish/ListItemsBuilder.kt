/*
 * Adds one lazy-list entry per element of title to the scope it is invoked with, each drawn by a
 * ListItemContent bound to title and text.
 */
package app.publish

import androidx.compose.foundation.lazy.LazyListScope
import app.notifications.ListItemAccessor
import app.report.ui.ReportsSelector
import app.state2.AppScreenDescriptors
import app.ui5.IndexKeyLambda
import app.ui5.IndexedLambda

/**
 * Adds the list's items to a LazyColumn.
 *
 * @param pagedMode 0 = items without keys; any other value adds keys and a trailing footer item
 */
class ListItemsBuilder(
    private val pagedMode: Int,
    private val title: List<*>,
    private val text: (Any?) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (pagedMode) {
            // A null key function means these items are identified only by their position.
            0 -> {
                val size = title.size
                val contentTypeFn = ListItemAccessor(title, 20)
                val itemFn = ListItemContent(0, title, text)
                scope.items(size, null, contentTypeFn, a1.d_2(itemFn, true, 802480018))
            }
            else -> {
                // The key function combines this selector with title, so keys come from the list
                // elements.
                val indexed = ReportsSelector(28)
                val size = title.size
                val keyFn = IndexedLambda(23, indexed, title)
                // Passed in the contentType position of items.
                val layoutIndexFn = IndexKeyLambda(title, 20)
                val itemFn = ListItemContent(2, title, text)
                scope.items(size, keyFn, layoutIndexFn, a1.d_2(itemFn, true, 802480018))
                // The footer is added after the items, so three title elements give four entries,
                // with the footer last.
                scope.item(content = AppScreenDescriptors.footerContent)
            }
        }
    }
}
