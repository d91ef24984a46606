/*
 * Carries one paragraph's render data: offset-to-path pairs and a fixed selectable id, plus three
 * nullable layout fields.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.render

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.Selectable
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

class ParagraphState (
    var offsetToPath: List<Pair<Int, Path>>,
    val  selectableId: Long ){
    /**
     * These three start null and stay so until something assigns them.
     */
    var selectable: Selectable? = null
    var layoutCoordinates: LayoutCoordinates? = null
    var layoutResult: TextLayoutResult? = null
}
