/*
 * Collects every option of a set-nodes transform; all fields are nullable and default to null.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path

/**
 * Unlike the move and split options, it adds hanging and split flags plus two string callbacks:
 * compare yields a Boolean, merge a combined String.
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
