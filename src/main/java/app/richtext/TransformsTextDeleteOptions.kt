/*
 * Optional text-delete settings; each field defaults to null, so callers name only the ones they
 * need.
 */
package app.richtext

import document.model.Ordered
import document.model.TextDeleteUnit

data class TransformsTextDeleteOptions(
    val at: Ordered? = null,
    val distance: Any? = null,
    val unit: TextDeleteUnit? = null,
    val reverse: Boolean? = null,
    val hanging: Any? = null,
    val voids: Boolean? = null,
)
