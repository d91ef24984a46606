/*
 * Declares checks for whether values are ancestors, elements, element lists or element props, plus
 * matching an element against props.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

interface ElementInterface {
    fun isAncestor(value: Any): Boolean
    fun isElement(value: Any): Boolean
    fun isElementList(value: Any): Boolean
    fun isElementProps(props: Any): Boolean
    fun <T : Element> isElementType(value: Any, elementVal: String, elementKey: String?): Boolean
    fun matches(element: Element, props: Element?): Boolean
}
