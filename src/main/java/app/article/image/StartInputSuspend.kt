/*
 * Runs editorSuspendUpdate for this node inside T0_2.a.
 */
package app.article.image

import K1.T0_2

internal suspend fun ArticleEditorNode.startInputSuspend() {
    T0_2.a(this) { editorSuspendUpdate(this@startInputSuspend) }
}
