package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.TextUnit

/**
 * Options for deleting text.
 */
data class TransformsTextDeleteOptions(
    val at: Location? = null,
    val distance: Int? = null,
    val unit: TextUnit? = null,
    val reverse: Boolean? = null,
    val hanging: Boolean? = null,
    val voids: Boolean? = null
)
