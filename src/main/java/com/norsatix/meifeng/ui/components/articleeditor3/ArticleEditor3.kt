/*
 * Shows an article editor by handing an Editor to CoreArticleEditor, which by default comes from
 * rememberArticleEditorValue, an EditorImpl seeded with a list of descendants.
 */
package com.norsatix.meifeng.ui.components.articleeditor3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.CoreArticleEditor
import com.norsatix.meifeng.ui.components.articleeditor3.model.EditorImpl
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor

/**
 * 文章编辑器，基于 [CoreArticleEditor]，其余参数使用默认值
 */
@Composable
fun ArticleEditor3(
    editor: Editor = rememberArticleEditorValue(),
    onFocusChange: (Boolean) -> Unit = {},
) {
    // A fresh interaction source is remembered so the same instance survives recomposition.
    CoreArticleEditor(
        editor,
        {},
        onFocusChange = onFocusChange,
        interactionSource = remember { MutableInteractionSource() },
    )
}

@Composable
fun rememberArticleEditorValue(list: List<Descendant> = emptyList()): Editor = remember {
    // remember has no keys, so only the first list seeds the editor and later lists are ignored.
    EditorImpl(list)
}
