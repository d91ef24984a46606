/*
 * A plain text node holding a mutable string and a DelegatingMap of attributes. Equality and
 * hashCode are value-based, so two nodes with the same text and equal attributes compare equal.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

class BaseText(initialText: String, initialAttributes: Map<String, String?> = mapOf()) :
    Text {
    override var text: String = initialText

    override val attributes: DelegatingMap = DelegatingMap(initialAttributes)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseText) return false

        return text == other.text && attributes == other.attributes
    }

    override fun hashCode(): Int {
        // The hash mixes the text and the attributes, so it stays consistent with equals.
        return 31 * text.hashCode() + attributes.hashCode()
    }

    override fun toString(): String {
        return "BaseText: $text $attributes"
    }
}
