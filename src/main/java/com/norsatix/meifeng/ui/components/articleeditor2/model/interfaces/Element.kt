/*
 * Base tree node whose children and attributes live in Compose snapshot collections, so edits to
 * them can be observed. The type given to the constructor is stored as the "type" attribute and
 * read back through the map.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf

abstract class Element(type:String, initialChildren: List<Descendant> = emptyList(), initialAttributes:Map<String,String> = emptyMap()) : Ancestor, Descendant {
    override var children: MutableList<Descendant> = mutableStateListOf(*initialChildren.toTypedArray())
    final override val attributes: MutableMap<String, String> = mutableStateMapOf(*initialAttributes.toList().toTypedArray())

    /**
     * Runs after the map is filled, so this type overrides any "type" key in initialAttributes.
     */
    init {
        attributes["type"] = type
    }

    val type: String by attributes

    final override fun toString(): String {
        val str = StringBuilder()
        str.append("Element ")
        for (child in children) {
            str.append(child.toString())
        }
        return str.toString()
    }
}
