/*
 * Compares text nodes and reads bold and italic flags from attributes; the comparison object is
 * private, exposed only through textService.
 */
@file:JvmName("TextKt")

package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

private val TextService = object : TextInterface {
    // Either mode returns false unless both are BaseText; loose ignores text content and compares
    // attributes only.
    override fun equals(text: Text, another: Text, loose: Boolean):Boolean {
        if (loose) {
            if (text is BaseText && another is BaseText) {
                return text.attributes == another.attributes
            }
            else {
                return false
            }
        }
        else {
            return (text is BaseText && another is BaseText && text.text == another.text &&
                    text.attributes == another.attributes)
        }
    }

    override fun matches(text: Text, props: Text):Boolean {
        return equals(text,props,true)
    }

}
val textService :TextInterface
    get() = TextService

/**
 * True only if the attribute exists and is not the string "null", which also reads as false.
 */
val Text.bold:Boolean
    get()  = this.attributes["Bold"] != null && this.attributes["Bold"] != "null"

val Text.italic:Boolean
    get()  = this.attributes["Italic"] != null && this.attributes["Italic"] != "null"
