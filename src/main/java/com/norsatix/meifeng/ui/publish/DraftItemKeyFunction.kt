/*
 * Adapts an (index, draft) key function to the index-only form the lazy list asks for.
 */
package com.norsatix.meifeng.ui.publish

import com.norsatix.meifeng.data.entity.Draft

internal class DraftItemKeyFunction(
    private val key: (Int, Draft) -> Any,
    private val items: List<Draft>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
