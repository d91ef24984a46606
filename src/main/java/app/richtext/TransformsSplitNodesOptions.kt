/*
 * Split-nodes settings: match, mode and voids must be given, while at, always and height default
 * to null.
 */
package app.richtext

import document.model.Point2
import document.model.SplitNodesMode

data class TransformsSplitNodesOptions(
    val at: Point2? = null,
    val match: Function2<*, *, *>,
    val mode: SplitNodesMode,
    val always: Boolean? = null,
    val height: Any? = null,
    val voids: Boolean,
)
