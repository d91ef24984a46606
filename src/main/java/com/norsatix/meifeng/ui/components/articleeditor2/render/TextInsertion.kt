/*
 * Pairs a text Diff with the Path that it applies to.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.render

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

data class TextInsertion(
    val text: Diff,
    val path: Path
)
