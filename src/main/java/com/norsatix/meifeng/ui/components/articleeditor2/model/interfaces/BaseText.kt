/*
 * Mutable Text node backed by Compose state, so composition that reads its text sees later writes.
 * Equality and hashing compare text and attributes by value.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Get & Set Text.
 * Get & Set Attributes.
 */
class BaseText(
    initialText: String,
    initialAttributes: Map<String, String> = emptyMap()
) : Text {

    /**
     * Delegated to mutableStateOf, so assigning a new string notifies Compose readers.
     */
    override var text by mutableStateOf(initialText)
    /**
     * Builds a new snapshot-state map from the initial pairs. The declared type is a read-only
     * Map, so changes are made by assigning a new map.
     */
    override var attributes: Map<String, String> = mutableStateMapOf(*initialAttributes.toList().toTypedArray())

    /**
     * Test for [BaseText] equality.  Two [BaseText]s must have identical [text]
     * and [attributes] to be considered equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another BaseText can be equal. An AnnotatedText with the same text is not.
        if (other !is BaseText) return false
        if (this.text != other.text || this.attributes != other.attributes) return false
        return true
    }

    override fun toString(): String {
        return "BaseText: $text $attributes"
    }

    /**
     * Combines the text and attribute hashes with the multiplier 31, matching the fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + attributes.hashCode()
        return result
    }
}
