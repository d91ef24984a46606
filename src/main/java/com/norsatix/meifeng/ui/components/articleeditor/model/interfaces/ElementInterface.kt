package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * Runtime checks that take an untyped value and tell whether it has the shape of an element, an
 * ancestor or a list of elements.
 */
interface ElementInterface {
    /**
     * Check if a value is an ancestor.
     */
    fun isAncestor(value: Any): Boolean

    /**
     * Check if a value is an element.
     */
    fun isElement(value: Any): Boolean

    /**
     * Check if a value is an element list.
     */
    fun isElementList(value: Any): Boolean

    /**
     * Check if a value implements the properties of an [BaseEditorElement].
     */
    fun isElementProps(props: Any): Boolean
    /**
     * Check if a value implements the properties of an specific block type
     */
    fun <T: Element> isElementType(value:Any,elementVal:String,elementKey: String?): Boolean

    /**
     * Takes two Element values; the second one holds the properties to compare against.
     */
    fun matches(element: Element,props: Element?): Boolean

}
