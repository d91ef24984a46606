/*
 * A focus callback that accepts any focus value and does nothing with it.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

internal object CoreArticleEditorFocusCallback : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) = Unit
}
