/*
 * Carries the nullable at, hanging and voids settings for inserting a fragment, each null by
 * default.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location

data class TransformsTextInsertFragmentOptions(
    val at: Location? = null,
    val hanging: Boolean? = null,
    val voids: Boolean? = null
)
