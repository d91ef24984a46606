/*
 * Defines the ElementService singleton, which answers the type checks with plain is-checks. Also
 * adds Element extension functions that forward to it without using their receiver. The top-level
 * isElement is stricter than the service version because it rejects Editor instances. JvmName
 * fixes the Java-facing class name of these top-level members as ElementKt.
 */
@file:JvmName("ElementKt")

package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

val ElementService: ElementInterface = object : ElementInterface {
    override fun isAncestor(value: Any): Boolean {
        return value is Ancestor
    }

    override fun isElement(value: Any): Boolean {
        return value is Element
    }

    override fun isElementList(value: Any): Boolean {
        return run {
            // A non-collection gives false. An empty collection gives true because all holds
            // vacuously. Any non-Element entry, including null, gives false.
            if (value !is Collection<*>) false
            else {
                value.all { it is Element }
            }
        }
    }

    override fun isElementProps(props: Any): Boolean {
        return props is Element
    }

    override fun <T : Element> isElementType(
        value: Any,
        elementVal: String,
        elementKey: String?
    ): Boolean {
        return false
    }

    override fun matches(
        element: Element, props: Element?
    ): Boolean {
        return false
    }

}

fun Element.isAncestor(value: Any): Boolean {
    return ElementService.isAncestor(value)
}

fun Element.isElement(value: Any): Boolean {
    return ElementService.isElement(value)
}

fun Element.isElementList(value: Any): Boolean {
    return ElementService.isElementList(value)
}

fun Element.isElementProps(props: Any): Boolean {
    return ElementService.isElementProps(props)
}

fun <T : Element> Element.isElementType(
    value: Any,
    elementVal: String,
    elementKey: String?
): Boolean {
    return ElementService.isElementType<T>(value, elementVal, elementKey)
}

/**
 * Unlike ElementService.isElement, this returns false for an Editor even though it is an Element.
 */
fun isElement(value: Any): Boolean {
    return value is Element && value !is Editor
}

fun Element.matches(
    element: Element, props: Element?
): Boolean {
    return ElementService.matches(element, props)
}
