/*
 * Listens for taps on the node. Each tap passes the node to n1.d_2.z, reports pointer down to the
 * manager, ends dragging and sets visible. If a job is running it calls b() on the keyboard
 * controller; otherwise input launches as a click.
 */
package app.article.image

import D1.B_2
import K1.W0_2
import K1.r0_2
import app.gestures.detectTapGestures

internal suspend fun B_2.observeTextSuspend(
    editor: ArticleEditorNode
) {
    detectTapGestures(
        onTap = {
            n1.d_2.z(editor)
            editor.manager.onPointerDown(it)
            editor.manager.setDragging(false)
            editor.manager.visible.value = true
            if (editor.job != null) {
                val requireSoftwareKeyboardController =
                    J1.l_2.h(editor, r0_2.q) as W0_2?
                        ?: error("No software keyboard controller")
                requireSoftwareKeyboardController.b()
            } else {
                editor.launchKeyboardShow(true)
            }
        }
    )
}
