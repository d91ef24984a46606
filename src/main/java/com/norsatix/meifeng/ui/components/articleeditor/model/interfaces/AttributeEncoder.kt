/*
 * Converts one attribute's typed value to and from its stored string form. empty throws unless an
 * implementation overrides it.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

interface AttributeEncoder<T> {
    fun decode(attributeName: String, value: String): T

    fun encode(attributeName: String, value: T): String

    /**
     * Fails on unknown attributes by default.
     */
    fun empty(attributeName: String, tag: Descendant): T {
        throw IllegalStateException("Attribute $attributeName is not yet defined for tag $tag")
    }
}
