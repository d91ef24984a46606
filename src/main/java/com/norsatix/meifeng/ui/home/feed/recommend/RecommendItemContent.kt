/*
 * Holds the item list and the content-click callback; when invoked as a composable with an index,
 * it draws that item through PostCard3 and passes the callback on unchanged.
 */
package com.norsatix.meifeng.ui.home.feed.recommend

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.ui.home.me.manager.PostCard3

internal class RecommendItemContent(
    private val items: List<ContentWithAuthors>,
    private val onContentClick: (Long) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        PostCard3(items[index], onContentClick)
    }
}
