/*
 * Plain record of one user's engagement with one content item, holding clicks, consumed and
 * content time, rating, download, like, dislike, favorite, comment and share counts, an optional
 * report and timestamps.
 */
package com.norsatix.meifeng.data

import java.util.Date

data class Complete(
        val id: Long=0,
        val userID: Long,
        val contentID: Long,
        val click: Int = 0,
        val consumeTime: Int=0,
        val contentTime: Int,
        val rate: Float = 0F,
        val download: Boolean=false,
        val likes: Boolean,
        val dislike: Boolean,
        val comment: Int = 0,
        val favorite: Boolean,
        val share: Int = 0,
        val report: String? = null,
        val creationTime: Date,
        val updateTime: Date
)
