/*
 * Bundles the optional settings for a set-nodes transform; every field defaults to null, so
 * callers pass only what they need.
 */
package app.richtext

import document.model.Ordered
import document.model.SetNodesMode

data class TransformsSetNodesOptions(
    val at: Ordered? = null,
    val match: Function2<*, *, *>? = null,
    val mode: SetNodesMode? = null,
    val hanging: Any? = null,
    val split: Boolean? = null,
    val voids: Boolean? = null,
    val compare: Any? = null,
    val merge: Any? = null,
)
