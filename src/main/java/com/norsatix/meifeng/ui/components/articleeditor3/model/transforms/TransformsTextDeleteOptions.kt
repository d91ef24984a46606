/*
 * Groups the optional settings of a text-delete transform into one immutable value, with every
 * field null by default.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.TextUnit

/**
 * Named arguments let a caller set any subset of these fields.
 */
data class TransformsTextDeleteOptions (
    val at: Location? = null,
    val distance: Int? = null,
    val unit: TextUnit? = null,
    val reverse: Boolean? = null,
    val hanging: Boolean? = null,
    val voids: Boolean? = null,
)
