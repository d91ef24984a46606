/*
 * Text node that holds its string along with separate range lists for bold, italic, color, heading
 * and alignment styling.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.norsatix.meifeng.ui.publish.AnnotatedRange
import com.norsatix.meifeng.ui.publish.AnnotatedVRange
import com.norsatix.meifeng.ui.publish.HeadTitle

data class AnnotatedText(
    override var text: String,
    val bold: List<AnnotatedRange>?,
    val italic: List<AnnotatedRange>?,
    val color: List<AnnotatedVRange<Color>>?,
    val head: List<AnnotatedVRange<HeadTitle>>?,
    val textAlign: List<AnnotatedVRange<TextAlign>>
): Text {
    /**
     * Starts empty for each instance. Because it is declared outside the constructor, it is left
     * out of the data class's equals, hashCode, copy and toString.
     */
    override var attributes: MutableMap<String, String> = mutableMapOf()
}
