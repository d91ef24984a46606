package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * Descendant interface.
 */
interface Descendant : Node {

    /**
     * Attributes of a Descendant object.
     *
     * For example, if we add a red style to a text, we are changing the attributes of this object.
     */
    val attributes: Map<String, String>
}
