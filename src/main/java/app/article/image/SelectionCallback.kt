/*
 * Passes a value from a layout callback on to a selection controller. Modes 1 and 2 cast it to
 * LayoutCoordinates and update the controller's coordinates. Mode 0 and any other mode cast it to
 * TextLayoutResult and update the text layout.
 */
package app.article.image

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import app.article.controller.SelectionController

class SelectionCallback(
    val controller: SelectionController?,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> controller?.updateTextLayout(value as TextLayoutResult)
            // Modes 1 and 2 need a non-null controller and throw on null; the other branches skip
            // the update when it is null.
            1 -> controller!!.updateLayoutCoordinates(value as LayoutCoordinates)
            2 -> controller!!.updateLayoutCoordinates(value as LayoutCoordinates)
            else -> controller?.updateTextLayout(value as TextLayoutResult)
        }
    }
}
