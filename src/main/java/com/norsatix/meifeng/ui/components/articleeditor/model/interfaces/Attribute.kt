/*
 * Reads and writes a typed value kept as a string in a descendant's attribute map, converting it
 * through the encoder. A missing key reads as null rather than calling the encoder.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

abstract class Attribute<T>(val encoder: AttributeEncoder<T>) {

    open operator fun get(thisRef: Descendant, attributeName: String): T? {
        val e = thisRef.attributes[attributeName]
        return if (e == null)
            null
        else
            encoder.decode(attributeName, e)
    }

    open operator fun set(thisRef: Descendant, attributeName: String, value: T) {
        thisRef.attributes[attributeName] = encoder.encode(attributeName, value)
    }
}
