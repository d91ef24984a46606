/*
 * A "block-quote" element. Data-class equality compares only the optional align value.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

data class BlockQuoteElement(val align: String?) : Element("block-quote")
