/*
 * Builds a filter that accepts only the very ancestor object it was built with.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

/**
 * Identity comparison: an equal but separate node does not match.
 */
@Suppress("FunctionName")
internal fun SplitNodesParentPredicate(ancestor: Ancestor) = { n: Node, _: Path ->
    n === ancestor
}
