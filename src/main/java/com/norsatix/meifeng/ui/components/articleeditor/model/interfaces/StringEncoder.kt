/*
 * Converts string attribute values both ways unchanged, ignoring the attribute name entirely.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

object StringEncoder : AttributeEncoder<String> {
    override fun decode(attributeName: String, value: String): String =
        value

    override fun encode(attributeName: String, value: String): String =
        value
}
