/*
 * Element typed "ParagraphElement" with an integer align defaulting to 0 and no children by
 * default.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

class ParagraphElement(
    val align: Int = 0,
    children: List<Descendant> = listOf()
) : Element("ParagraphElement", children)
