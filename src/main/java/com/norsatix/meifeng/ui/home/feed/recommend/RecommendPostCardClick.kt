package com.norsatix.meifeng.ui.home.feed.recommend

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.repository.getLoginUser

/**
 * Looks up the logged-in user, then calls sendClick on the content with that user and true.
 */
suspend fun sendPostCardClick(authors: ContentWithAuthors) {
    val loginUser = getLoginUser()
    // 异步调用
    authors.sendClick(loginUser, true)
}
