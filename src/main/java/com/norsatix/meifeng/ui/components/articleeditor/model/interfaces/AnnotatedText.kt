/*
 * A text node backed by Compose snapshot state, so that reading text, annotatedString or
 * attributes inside a composable tracks later changes.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString

class AnnotatedText : Text {

    var annotatedString: AnnotatedString by mutableStateOf(AnnotatedString(""))

    override val attributes: MutableMap<String, String> = mutableStateMapOf()

    override var text: String
        get() = annotatedString.text
        set(value) {
            // Writing text replaces the whole annotated string, which drops any span styles it
            // held.
            annotatedString = AnnotatedString(value)
        }
}
