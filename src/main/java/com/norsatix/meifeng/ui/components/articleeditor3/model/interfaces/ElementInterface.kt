/*
 * Contract for type checks on arbitrary values and for matching an element against props. The
 * ElementService object provides the implementation.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface ElementInterface {
    fun isAncestor(value: Any): Boolean
    fun isElement(value: Any): Boolean
    fun isElementList(value: Any): Boolean
    fun isElementProps(props: Any): Boolean
    /**
     * T names the element type being checked for.
     */
    fun <T : Element> isElementType(
        value: Any,
        elementVal: String,
        elementKey: String?
    ): Boolean

    fun matches(element: Element, props: Element?): Boolean
}
