/*
 * Layout result callback that ignores every result passed to it, so its output is discarded.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.foundation.article

import com.norsatix.meifeng.ui.components.articleeditor2.ui.article.ArticleLayoutResult

internal object ArticleLayoutResultCallback : (ArticleLayoutResult) -> Unit {
    override fun invoke(it: ArticleLayoutResult) {
        // do nothing
    }
}
