/*
 * Gives value type checks both as a private ElementInterface object, reached through
 * getElementService, and as Element extension functions with the same bodies. The element, list
 * and props checks are plain is-tests, while the type check and matches return false for any
 * input. The top-level isElement is stricter than both.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

// 定义接口的默认实现
private val ElementService: ElementInterface = object : ElementInterface {
    override fun isAncestor(value: Any): Boolean {
        return value is Ancestor
    }

    override fun isElement(value: Any): Boolean {
        return value is Element
    }

    override fun isElementList(value: Any): Boolean {
        // An empty collection passes, since all is true when nothing fails.
        return value is Collection<*> && value.all { element -> element is Element }
    }

    override fun isElementProps(props: Any): Boolean {
        return props is Element
    }

    override fun <T : Element> isElementType(value: Any, elementVal: String, elementKey: String?): Boolean {
        return false
    }

    override fun matches(element: Element, props: Element?): Boolean {
        return false
    }
}

fun Element.isAncestor(value: Any): Boolean {
    return value is Ancestor
}

fun Element.isElement(value: Any): Boolean {
    return value is Element
}

fun Element.isElementList(value: Any): Boolean {
    return value is Collection<*> && value.all { element -> element is Element }
}

fun Element.isElementProps(props: Any): Boolean {
    return props is Element
}

fun <T : Element> Element.isElementType(value: Any, elementVal: String, elementKey: String?): Boolean {
    return false
}

/**
 * Check if a value is an [Element].
 */
fun isElement(value: Any): Boolean {
    // Editor values are rejected here, unlike the extension and service checks.
    return value is Element && value !is Editor
}

fun getElementService(): ElementInterface {
    return ElementService
}

fun Element.matches(element: Element, props: Element?): Boolean {
    return false
}
