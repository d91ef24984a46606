/*
 * Adds bold and italic flags read from attributes, and exposes one shared TextInterface whose
 * comparisons work on BaseText attribute maps.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * A missing key and the literal string "null" both count as unset.
 */
val Text.bold: Boolean
    get() = this.attributes["Bold"] != null && this.attributes["Bold"] != "null"
val Text.italic: Boolean
    get() = this.attributes["Italic"] != null && this.attributes["Italic"] != "null"

private val TextService = object : TextInterface {
    // Non-BaseText inputs always give false; loose mode ignores the text, so only attributes
    // decide.
    override fun equals(text: Text, another: Text, loose: Boolean): Boolean {
        return if(loose) {
            text is BaseText && another is BaseText &&
                    (text as BaseText).attributes.toMap() == (another as BaseText).attributes.toMap()
        } else {
            text is BaseText && another is BaseText && (text as BaseText).text == (another as BaseText).text &&
                    (text as BaseText).attributes.toMap() == (another as BaseText).attributes.toMap()
        }
    }

    override fun matches(text: Text, props: Text): Boolean {
        return equals(text, props, true)
    }
}

val textService:TextInterface get() = TextService
