@file:JvmName("TextKt")

package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

private val TextService = object : TextInterface {

    /**
     * Check if two texts are equal.
     */
    override fun equals(text: Text, another: Text, loose: Boolean): Boolean {
        // Loose mode compares only bold; every other attribute and the text itself are ignored.
        return if (loose) {
            text is BaseText && another is BaseText &&
                    text.bold == another.bold
        } else {
            // Strict mode relies on BaseText equality, and any non-BaseText text always compares
            // unequal.
            text is BaseText && another is BaseText && text == another        }
    }

    /**
     * Check if a text matches a set of props.
     */
    override fun matches(text: Text, props: Text): Boolean {
        // Matching is loose equality, so props match when only their bold values agree.
        return equals(text, props, true)
    }

}

/**
 * A bold variable
 */
var Text.bold: Boolean?
    get() = getAttributeBooleanBoolean().get(this, "Bold")
    set(value) = getAttributeBooleanBoolean().set(this, "Bold", value!!)

/**
 * An italic variable
 */
var Text.italic: Boolean?
    get() = getAttributeBooleanBoolean().get(this, "Italic")
    set(value) = getAttributeBooleanBoolean().set(this, "Italic", value!!)

/**
 * Exposes the single private TextService instance behind the TextInterface type.
 */
val textService: TextInterface
    get() = TextService
