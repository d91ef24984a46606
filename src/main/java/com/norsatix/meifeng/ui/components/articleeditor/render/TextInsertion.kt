/*
 * Bundles a Diff value with the document Path it belongs to.
 */
package com.norsatix.meifeng.ui.components.articleeditor.render

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path

data class TextInsertion(
    val text: Diff,
    val path: Path,
)
