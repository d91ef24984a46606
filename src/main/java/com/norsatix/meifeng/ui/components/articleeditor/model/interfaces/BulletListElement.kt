/*
 * A "bulleted-list" element. Data-class equality compares only the optional align value.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

data class BulletListElement(val align: String?) : Element("bulleted-list")
