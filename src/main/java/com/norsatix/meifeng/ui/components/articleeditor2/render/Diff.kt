/*
 * Describes one text change as a start and end offset together with the text inserted and the text
 * removed.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.render

data class Diff constructor(
    val start: Int,
    val end: Int,
    val insertText: String,
    val removeText: String
)
