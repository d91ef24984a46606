/*
 * Immutable state for the video publishing screen; every field has a default, so
 * PublishVideoViewState() is an idle screen with no error.
 */
package com.norsatix.meifeng.ui.publish

import com.norsatix.meifeng.data.entity.Draft

data class PublishVideoViewState(
    val draft:Draft? = null,
    val videoDraftPack:VideoDraftPack? = null,
    val refreshing:Boolean = false,
    val isSending :Boolean = false,
    val isEnd:Boolean = false,
    val errMsg:String? = null
)
