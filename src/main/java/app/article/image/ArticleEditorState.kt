/*
 * Holds a fresh text state and a scroll state created with both arguments zero.
 */
package app.article.image

import app.editor2.BaseEditorImpl

class ArticleEditorState(
    editor: BaseEditorImpl
) {
    internal val textState = n0.c_2()

    init {
        p1.u_2.n
        Z1.j_2.g
        q0.f0_2.g
        q0.e0_2.g
    }

    val scrollState = j0.x_2(0, 0)

}
