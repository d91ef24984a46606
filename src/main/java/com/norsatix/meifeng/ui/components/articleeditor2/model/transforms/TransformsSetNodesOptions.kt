/*
 * Groups the settings for a set-nodes transform, with two string callbacks, compare and merge,
 * beside the location, match, mode and flag fields.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

/**
 * Since match, compare and merge are lambdas, equals and hashCode depend on their instances, so
 * otherwise identical options built with fresh lambdas are unequal.
 */
data class TransformsSetNodesOptions(
    val at: Location? = null,
    val match: ((Node, Path) -> Boolean)? = null,
    val mode: MaximizeMode? = null,
    val hanging: Boolean? = null,
    val split: Boolean? = null,
    val voids: Boolean? = null,
    val compare: ((String, String) -> Boolean)? = null,
    val merge: ((String, String) -> String)? = null
)
