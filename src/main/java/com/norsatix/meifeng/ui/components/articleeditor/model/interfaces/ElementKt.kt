/*
 * Supplies a shared ElementInterface object whose checks are Kotlin type tests on Ancestor,
 * Element and collections, plus a top-level isElement that also rejects BaseEditor instances.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

val elementService: ElementInterface = object: ElementInterface {
  override fun isAncestor(value: Any) = value is Ancestor

  override fun isElement(value: Any) = value is Element

  override fun isElementList(value: Any): Boolean {
    // An empty collection passes this check, because all returns true when there are no items.
    return value is Collection<*> && value.all { it is Element }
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

fun isElement(value: Any): Boolean {
  return value is Element && !BaseEditor::class.isInstance(value)
}
