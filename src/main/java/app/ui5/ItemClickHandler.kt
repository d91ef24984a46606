/*
 * Click callback that casts the item to ContentSimpleWithAuthorsSimple and passes it to the
 * handler's setState. Both kind branches do the same, and a null or other-typed item makes the
 * cast throw.
 */
package app.ui5

import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.ui.SelectionState

class ItemClickHandler(
    private val handler: SelectionState,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val item1 = item as ContentSimpleWithAuthorsSimple
                handler.setState(item1)
            }
            else -> {
                val item2 = item as ContentSimpleWithAuthorsSimple
                handler.setState(item2)
            }
        }
    }
}
