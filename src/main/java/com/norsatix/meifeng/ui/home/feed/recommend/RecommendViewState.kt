/*
 * Immutable screen snapshot that the view model replaces with copies on each change.
 */
package com.norsatix.meifeng.ui.home.feed.recommend

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource

/**
 * 首页 Tab 页面状态
 */
data class RecommendViewState(
    val contentWithAuthor: List<ContentWithAuthors>? = null,
    val refreshing: Boolean = false,
    val errMsg: String? = null
) {

    /**
     * 合并新加载的数据, 倒序后按内容 id 去重
     */
    fun copyWithResource(value: Resource<List<ContentWithAuthors>>): RecommendViewState {
        return when (value) {
            is Resource.Success -> {
                // The new list goes after the old one, and the result is reversed before keeping
                // the first item per id, so the newest copy wins and order flips: old [A1, B1]
                // with new [B2, C] gives [C, B2, A1].
                val newData = if (contentWithAuthor != null && value.data != null) {
                    (contentWithAuthor + value.data).asReversed()
                        .distinctBy { it.content.id }
                } else value.data
                this.copy(contentWithAuthor = newData)
            }
            is Resource.Loading -> this.copy()
            is Resource.Error -> this.copy(errMsg = value.message)
        }
    }
}
