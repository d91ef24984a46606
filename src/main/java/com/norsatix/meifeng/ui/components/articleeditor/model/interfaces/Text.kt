/*
 * Marks a Descendant that holds editable content as a string.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

interface Text : Descendant {
    var text: String
}
