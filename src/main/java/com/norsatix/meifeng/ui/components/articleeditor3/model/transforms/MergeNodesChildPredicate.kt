package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

/**
 * Matches by identity with the ancestor's children as they were when the predicate was built, so
 * a node only equal to an entry there does not count.
 */
@Suppress("FunctionName")
internal fun MergeNodesChildPredicate(ancestor: Ancestor) = { n: Node, _: Path ->
    ancestor.children.any { it === n }
}
