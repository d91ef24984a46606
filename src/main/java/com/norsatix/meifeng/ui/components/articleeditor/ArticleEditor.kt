/*
 * Stacks the core article editor above its toolbar in one column, with both working on the same
 * editor value. The core editor reports its recompose scope upward, and that scope is kept in
 * remembered state. Each new scope is then passed down to the toolbar.
 */
package com.norsatix.meifeng.ui.components.articleeditor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.norsatix.meifeng.ui.components.articleeditor.foundation.article.CoreArticleEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.render.ToolBar

@Composable
fun ArticleEditor(
    value: BaseEditor,
    onValueChange: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts null, so the toolbar's first composition gets no scope until the core editor reports
    // one; each write recomposes this function.
    var recomposeScope by remember { mutableStateOf<RecomposeScope?>(null) }
    // The core editor reports its recompose scope so the toolbar can refresh it
    val onScopeChange: (RecomposeScope) -> Unit = { scope ->
        recomposeScope = scope
    }

    Column(modifier = modifier) {
        CoreArticleEditor(
            value = value,
            onValueChange = onValueChange,
            onScopeChange = onScopeChange
        )
        // imePadding keeps the toolbar above the on-screen keyboard when it opens.
        ToolBar(value, recomposeScope, Modifier.imePadding())
    }
}
