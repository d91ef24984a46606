/*
 * Holds the optional settings for a lift-nodes transform as one immutable value; every field
 * defaults to null, so callers name only what they set.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

/**
 * match is a lambda, so equals compares it by instance.
 */
data class TransformsLiftNodesOptions(
    val at: Location? = null,
    val match: ((Node, Path) -> Boolean)? = null,
    val mode: MaximizeMode? = null,
    val voids: Boolean? = null
)
