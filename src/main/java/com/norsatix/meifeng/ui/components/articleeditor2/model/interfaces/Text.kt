/*
 * A descendant node whose mutable text property holds its string content.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

interface Text: Descendant {
    var text: String
}
