/*
 * Builds ime options from the node's keyboardOptions, with a null b counting as autocorrect on. It
 * then looks up r0_2.t for the node and starts editor input on the node's editor.
 */
package app.article.image

import K1.P_2
import K1.g1_2
import K1.r0_2

internal suspend fun P_2.editorSuspendUpdate(
    editor: ArticleEditorNode
) {
    val editorImpl = editor.editor
    val autoCorrect = editor.keyboardOptions.b ?: true
    val imeOptions =
        Z1.j_2(
            autoCorrect,
            editor.keyboardOptions.a,
            editor.keyboardOptions.c,
            editor.keyboardOptions.d
        )
    val platformTextInputService = J1.l_2.h(
        editor,
        r0_2.t
    ) as g1_2?
    startEditorInput(editorImpl)
}
