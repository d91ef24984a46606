/*
 * A mutable text leaf whose text and attributes are Compose snapshot state, so composable reads of
 * them are tracked. Equality and hashing compare the text and a plain copy of the attribute map by
 * content.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

public class BaseText(text: String, extra: Map<String, String> = mapOf()) : Text {

    public override var text by  mutableStateOf(text)
    /**
     * The pairs of extra are copied into a new state map, so later changes to the caller's map do
     * not reach it.
     */
    public override var attributes: MutableMap<String, String> = mutableStateMapOf(*extra.toList().toTypedArray())

    override fun equals(other : Any?): Boolean {
        if (this === other)
            return true;

        if (other !is BaseText)
            return false;

        val that = other;
        return this.text == that.text
                && this.attributes.toMap() == that.attributes.toMap();

    }

    /**
     * This matches equals: the same text and the same attribute contents give the same hash.
     */
    override fun hashCode(): Int {
        return text.hashCode() * 31 + attributes.toMap().hashCode();

    }

    override fun toString(): String {
        return "BaseText: $text $attributes";
    }

}
