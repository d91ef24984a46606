/*
 * Base tree node that is both ancestor and descendant. Its children and string attributes live in
 * Compose snapshot state, so composition sees edits to them, and its type is kept as the "type"
 * attribute.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf

abstract class Element(
    type: String,
    initialChildren: List<Descendant> = emptyList(),
    initialAttributes: Map<String, String> = emptyMap()
) : Ancestor, Descendant {
    override var children: MutableList<Descendant> = mutableStateListOf(*initialChildren.toTypedArray())
    final override val attributes: MutableMap<String, String> =
        mutableStateMapOf(*initialAttributes.toList().toTypedArray())

    init {
        // Runs after attributes is filled, so the type argument replaces any "type" key passed in
        // initialAttributes.
        attributes["type"] = type
    }

    // Backed by the "type" entry of the attributes map
    val type: String by attributes
    /**
     * Yields "Element " plus each child's toString with no separators, or just "Element " when
     * there are no children.
     */
    final override fun toString(): String {
        var childrenString = "Element "
        children.forEach { element -> run { childrenString += element.toString() } }
        return childrenString
    }
}
