package com.norsatix.meifeng.ui.components.articleeditor.foundation.article

import com.norsatix.meifeng.ui.components.articleeditor.ui.article.ArticleLayoutResult

/**
 * A convenient constant that allow people to ignore the result.
 */
@Suppress("unused")
internal object IgnoreArticleLayoutResult : (ArticleLayoutResult) -> Unit {
    /**
     * Passing this object as a layout callback avoids allocating a new empty lambda at each call
     * site, and the result is dropped unread.
     */
    override fun invoke(result: ArticleLayoutResult) {
        /**
         * Intentionally empty.
         */
    }
}
