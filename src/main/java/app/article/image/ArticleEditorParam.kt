/*
 * Bundles editor input settings; data class equality compares all eight values, and readOnly
 * defaults to false.
 */
package app.article.image

import app.keyboard.options.e0_2
import app.keyboard.options.f0_2

internal data class ArticleEditorParam(
    val interactionSource: f0.l_2?,
    val cursorBrush: p1.q_2,
    val softWrap: Boolean,
    val imeOptions: Z1.j_2,
    val keyboardOptions: f0_2,
    val keyboardActions: e0_2,
    val enabled: Boolean,
    val readOnly: Boolean = false
)
