/*
 * Holds the content detail screen state. Every property is a val, so updates go through copy, and
 * null defaults mark values that are not set yet.
 */
package com.norsatix.meifeng.ui.contentdetail

import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.base.ContentWithAuthors

data class ContentDetailViewState(
    val contentWithAuthors: ContentWithAuthors? = null,
    val comments: List<CommentWithUser>? = null,
    val commentLike: Map<Long, Int>? = null,
    val like: Boolean? = null,
    val favorite: Boolean = false,
    val refreshing: Boolean = false,
    val errMsg: String? = null,
)
