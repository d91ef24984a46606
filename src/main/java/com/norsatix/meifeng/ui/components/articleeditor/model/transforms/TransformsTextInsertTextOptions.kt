package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location

/**
 * Options for inserting text.
 */
data class TransformsTextInsertTextOptions(
    val at: Location? = null,
    val voids: Boolean? = null
)
