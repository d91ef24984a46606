/*
 * Element of type "bulleted-list" carrying a nullable alignment string, compared by value.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class BulletListElement(
    val align: String?
) : Element("bulleted-list")
