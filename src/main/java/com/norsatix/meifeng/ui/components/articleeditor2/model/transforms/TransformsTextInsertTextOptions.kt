/*
 * Holds the text-insertion settings; both fields default to null when not given.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location

data class TransformsTextInsertTextOptions(
    val at: Location? = null,
    val voids: Boolean? = null
)
