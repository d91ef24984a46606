/*
 * Element tagged "ParagraphElement", with an integer align defaulting to 0 and optional children.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

class ParagraphElement(
    val align: Int = 0,
    children: List<Descendant> = emptyList()
) : Element("ParagraphElement", children)
