/*
 * Immutable state for the publish-article screen, holding the draft data and content plus the
 * refreshing, sending, end and error flags.
 */
package com.norsatix.meifeng.ui.publish

import com.norsatix.meifeng.data.entity.Draft
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant

/**
 * Every field has a default, so the no-argument constructor gives an empty initial state.
 */
data class PublishArticleViewState(
    val draft: Draft? = null,
    val articleDraftPack: ArticleDraftPack? = null,
    val content: List<Descendant>? = null,// it may be null
    val refreshing: Boolean = false,
    val isSending: Boolean = false,
    val isEnd:Boolean = false,
    val errMsg: String? = null
)
