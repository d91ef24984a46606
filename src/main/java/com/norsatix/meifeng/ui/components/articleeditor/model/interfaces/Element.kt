package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * [Element] objects are a type of node in a document that contain other
 * element nodes or text nodes. They can have any number of properties that
 * describe their rendering and behavior.
 */
sealed class Element (
    /**
     * The type of the element. Own the behavior of rendering and behavior of the element.
     */
    val type:String,
    /**
     * The children be holding in this element.
     */
    initialChildren: List<Descendant> = emptyList(),
    /**
     * The properties of the element.
     */
    initialAttributes: Map<String,String> = emptyMap()
): Ancestor, Descendant{
    /**
     * Copied into a new list, so later changes to the caller's initialChildren list do not reach
     * this element.
     */
    override var children: List<Descendant> = initialChildren.toMutableList()

    /**
     * Built from initialAttributes when the element is constructed.
     */
    override var attributes: DelegatingMap = DelegatingMap(initialAttributes)


    /**
     * Inner, so each builder is tied to one enclosing element instance.
     */
    inner class ElementBuilder{
        private val _children= mutableListOf<Descendant>()
        
        
        fun toElement(){
            
        }
    }

    /**
     * Final so every subclass prints the same way; children print in list order after "Element ",
     * and type and attributes are left out.
     */
    final override fun toString(): String {
        val output = StringBuilder().apply {
            append("Element ")
            children.forEach { child ->
                append(child.toString())
            }
        }

        return output.toString()
    }
}
