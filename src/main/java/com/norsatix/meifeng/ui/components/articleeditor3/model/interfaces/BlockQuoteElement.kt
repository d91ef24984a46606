/*
 * A block-quote element with an optional alignment string; data-class equality compares align.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class BlockQuoteElement(
    val align: String?
) : Element("block-quote")
