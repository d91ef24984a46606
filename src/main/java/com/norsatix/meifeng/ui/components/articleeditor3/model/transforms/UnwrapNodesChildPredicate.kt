package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

/**
 * Unwrap nodes predicates.
 */

@Suppress("FunctionName")
internal fun UnwrapNodesChildPredicate(node: Node) = { n: Node, _: Path ->
    node is Ancestor && node.children.any { it === n }
}
