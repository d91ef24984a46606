/*
 * Maps an index to a key by applying the key function to that item; an index outside items throws.
 */
package com.norsatix.meifeng.ui.home.feed.recommend

import com.norsatix.meifeng.data.base.ContentWithAuthors

internal class ItemKeyProvider(
    private val key: (ContentWithAuthors) -> Any,
    private val items: List<ContentWithAuthors>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
