/*
 * Descendant node type whose content is a mutable text string.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface Text : Descendant {
    var text: String
}
