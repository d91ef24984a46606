/*
 * Holds the text-deletion settings in one immutable value; each field defaults to null, so callers
 * pass only those they set.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.TextUnit

data class TransformsTextDeleteOptions(
    val at: Location? = null,
    val distance: Int? = null,
    val unit: TextUnit? = null,
    val reverse: Boolean? = null,
    val hanging: Boolean? = null,
    val voids: Boolean? = null
)
