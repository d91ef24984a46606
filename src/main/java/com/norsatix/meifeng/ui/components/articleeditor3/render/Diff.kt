/*
 * Plain value holder pairing two offsets with inserted and removed strings.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.render

data class Diff(
    val start: Int,
    val end: Int,
    val insertText: String,
    val removeText: String
)
