/*
 * Records a node split by path, integer position and string properties.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class SplitNodeOperation(
    val path: Path,
    val position: Int,
    val properties: Map<String, String>,
) :NodeOperation{
    override val type: String = "split_node"
}
