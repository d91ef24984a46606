/*
 * A private layout callback that takes an article layout result and discards it, with no side
 * effects.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import com.norsatix.meifeng.ui.components.articleeditor3.ui.article.ArticleLayoutResult

private object CoreArticleEditorLayoutCallback : (ArticleLayoutResult) -> Unit {
    override fun invoke(layoutResult: ArticleLayoutResult) = Unit
}
