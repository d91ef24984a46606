package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * Ancestor interface.
 *
 * The node that contains our text lines (paragraph) and other elements (image, heading, list, link...)
 * or marks (bold, italic...) will take this interface.
 */
interface Ancestor : Node {

    /**
     * Children of an Ancestor, are an array of Descendants (Element & Text) objects.
     *
     * For example, the children of the document node Editor
     * is `[paragraphBlock1, heading1, paragraphBlock2, paragraphBlock3, heading2, paragraphBlock4...]`.
     */
    val children: List<Descendant>
}
