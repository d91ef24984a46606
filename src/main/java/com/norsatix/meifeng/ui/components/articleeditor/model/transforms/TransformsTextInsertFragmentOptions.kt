package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location

/**
 * Options for inserting a fragment.
 */
data class TransformsTextInsertFragmentOptions(
    val at: Location? = null,
    val hanging: Boolean? = null,
    val voids: Boolean? = null
)
