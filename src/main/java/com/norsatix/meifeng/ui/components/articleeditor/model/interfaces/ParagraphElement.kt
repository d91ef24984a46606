/*
 * An Element with type tag "ParagraphElement" and an integer align that defaults to 0.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

class ParagraphElement(val align:Int=0,
                       children:List<Descendant> = listOf()
): Element("ParagraphElement", children)
