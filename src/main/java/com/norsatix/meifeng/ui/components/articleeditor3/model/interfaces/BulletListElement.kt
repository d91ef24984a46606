/*
 * A bulleted-list element with an optional alignment string; data-class equality compares align.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class BulletListElement(val align: String?) : Element("bulleted-list")
