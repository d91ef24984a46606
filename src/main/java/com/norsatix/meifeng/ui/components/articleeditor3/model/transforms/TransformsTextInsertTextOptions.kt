/*
 * Carries the nullable at and voids settings for inserting text, both null by default.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location

data class TransformsTextInsertTextOptions(
    val at: Location? = null,
    val voids: Boolean? = null
)
