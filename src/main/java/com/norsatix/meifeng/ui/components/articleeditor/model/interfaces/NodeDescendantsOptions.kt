/*
 * Holds optional from, to, reverse and pass settings, and every field defaults to null.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

data class NodeDescendantsOptions(
    val from: Path? = null,
    val to: Path? = null,
    val reverse: Boolean? = null,
    val pass: ((Pair<Node, Path>) -> Boolean)? = null
)
