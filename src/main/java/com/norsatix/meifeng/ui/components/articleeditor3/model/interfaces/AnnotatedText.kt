/*
 * A text node that holds its string plus optional style ranges for bold, italic, color and
 * heading. Its list of alignment ranges is required. All style data is fixed at construction, and
 * only the text can be reassigned.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.norsatix.meifeng.ui.publish.AnnotatedRange
import com.norsatix.meifeng.ui.publish.AnnotatedVRange
import com.norsatix.meifeng.ui.publish.HeadTitle

data class AnnotatedText(override var text: String,
                         val bold: List<AnnotatedRange>?,
                         val italic: List<AnnotatedRange>?,
                         val color: List<AnnotatedVRange<Color>>?,
                         val head: List<AnnotatedVRange<HeadTitle>>?,
                         val textAlign: List<AnnotatedVRange<TextAlign>>
) : Text {
    /**
     * This is declared in the body, so data-class equals, hashCode and copy ignore it. Every
     * instance starts with an empty map.
     */
    override var attributes: MutableMap<String, String> = mutableMapOf();
}
