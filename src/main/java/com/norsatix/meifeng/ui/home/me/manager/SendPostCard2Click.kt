/*
 * Reports a post card click: gets the logged-in user first, then passes it to sendClick with true
 * and null, like the content click handler.
 */
package com.norsatix.meifeng.ui.home.me.manager

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.repository.getLoginUser
import com.norsatix.meifeng.ui.home.feed.recommend.sendClick

suspend fun sendPostCard2Click(
    contentWithAuthors: ContentWithAuthors
) {
    val loginUser = getLoginUser()
    contentWithAuthors.sendClick(
        loginUser, true, null
    )
}
