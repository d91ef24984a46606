/*
 * Maps an index to a content type by applying the selector to that item; an index outside items
 * throws.
 */
package com.norsatix.meifeng.ui.home.feed.recommend

import com.norsatix.meifeng.data.base.ContentWithAuthors

internal class ItemTypeProvider(
    private val contentType: (ContentWithAuthors) -> Any,
    private val items: List<ContentWithAuthors>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return contentType(items[index])
    }
}
