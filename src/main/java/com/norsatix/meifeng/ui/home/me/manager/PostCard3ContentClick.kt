/*
 * Handles a post card tap: reports the click for the logged-in user in the background, then passes
 * the content id to onContentClick.
 */
package com.norsatix.meifeng.ui.home.me.manager

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.repository.getLoginUser
import com.norsatix.meifeng.ui.home.feed.recommend.sendClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PostCard3ContentClick(
    private val scope: CoroutineScope,
    private val onContentClick: (Long) -> Unit,
    private val contentWithAuthors: ContentWithAuthors
) : () -> Unit {

    override fun invoke() {
        // Launched rather than awaited, so onContentClick below runs without waiting for the
        // report.
        scope.launch {
            contentWithAuthors.sendClick(
                getLoginUser(),
                true,
                null
            )
        }
        onContentClick(contentWithAuthors.content.id)
    }
}
