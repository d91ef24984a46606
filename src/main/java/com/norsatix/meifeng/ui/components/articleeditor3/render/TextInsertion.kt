/*
 * Pairs a Diff with a Path, compared by both fields.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.render

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

data class TextInsertion(
    val text: Diff,
    val path: Path,
)
