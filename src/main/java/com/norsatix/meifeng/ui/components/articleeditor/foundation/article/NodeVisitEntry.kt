/*
 * Holds a node together with a visited flag and a nullable style index.
 */
package com.norsatix.meifeng.ui.components.articleeditor.foundation.article

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node

data class NodeVisitEntry(
    val node: Node,
    val visited: Boolean,
    val styleIndex: Int?,
)
