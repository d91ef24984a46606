/*
 * Draws the given selection controller, with the shared cursor state, into a DrawScope when used
 * as a drawBehind lambda; whatever the mode, the same draw call runs.
 */
package app.article.image

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.article.controller.SelectionController
import app.article.cursor.CursorState

class DrawBehindCallback(
    val controller: SelectionController,
    val cursorState: CursorState,
    val mode: Int
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (mode) {
            0 -> controller.draw(scope, cursorState)
            else -> controller.draw(scope, cursorState)
        }
    }
}
