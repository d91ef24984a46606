/*
 * Serves as a click callback that hands a tapped item to SelectionState, with mode deciding
 * whether the item must qualify first.
 */
package app.feed

import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.ui.SelectionState

class ItemActionHandler(private val target: SelectionState, private val mode: Int) :
    (ContentSimpleWithAuthorsSimple) -> Unit {

    override fun invoke(item: ContentSimpleWithAuthorsSimple) {
        // Mode 0 and any value other than 1 select every item unconditionally.
        when (this.mode) {
            0 -> {
                this.target.setState(item)
            }

            1 -> {
                // Only items with a description are selectable in this mode
                val description = item.content.description
                if (description != null && description.isNotEmpty()) {
                    this.target.setState(item)
                }
            }

            else -> {
                this.target.setState(item)
            }
        }
    }
}
