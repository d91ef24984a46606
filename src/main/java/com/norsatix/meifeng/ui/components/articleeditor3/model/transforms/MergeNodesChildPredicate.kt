package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

/**
 * Matches by membership in the ancestor's children list as it was when the predicate was built. A
 * node with an equal or identical entry there also counts.
 */
@Suppress("FunctionName")
internal fun MergeNodesChildPredicate(ancestor: Ancestor) = { n: Node, _: Path ->
    n in ancestor.children
}
