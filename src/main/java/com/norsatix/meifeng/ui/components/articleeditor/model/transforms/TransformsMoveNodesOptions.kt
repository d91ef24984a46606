/*
 * Holds the options for a node move in one immutable value.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path

/**
 * Only the target path `to` lacks a default and must be supplied; every other field is nullable
 * and defaults to null.
 */
data class TransformsMoveNodesOptions(
    val at: Location? = null,
    val match: ((Node, Path) -> Boolean)? = null,
    val mode: MaximizeMode? = null,
    val to: Path,
    val voids: Boolean? = null
)
