/*
 * Groups the fragment-insertion settings; all three fields default to null, meaning unset.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location

data class TransformsTextInsertFragmentOptions(
    val at: Location? = null,
    val hanging: Boolean? = null,
    val voids: Boolean? = null
)
