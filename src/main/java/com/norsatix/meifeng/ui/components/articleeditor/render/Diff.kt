/*
 * Records a text change as start and end offsets with the inserted and removed strings.
 */
package com.norsatix.meifeng.ui.components.articleeditor.render

data class Diff(
    val start: Int,

    val end: Int,

    val insertText: String,

    val removeText: String
)
