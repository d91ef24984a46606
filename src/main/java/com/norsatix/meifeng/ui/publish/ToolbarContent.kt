/*
 * Composable function object that shows the article editor's toolbar only while the editor has
 * focus and emits nothing otherwise. The focus flag is fixed at construction, so a new instance is
 * needed when focus changes.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.render.ToolBar

internal class ToolbarContent(
    private val isArticleEditorFocus: Boolean, private val editor: Editor
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // Navigation-bar and IME padding keep the toolbar above the system navigation bar and the
        // on-screen keyboard.
        if (isArticleEditorFocus) ToolBar(
            editor,
            Modifier
                .navigationBarsPadding()
                .imePadding()
        )
    }
}
