/*
 * Accepts a node only when it is in levels and hasSingleChildNest holds for it.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

/**
 * Membership uses equals, not identity; hasSingleChildNest runs only for members.
 */
@Suppress("FunctionName")
internal fun MergeNodesEmptyAncestorPredicate(
    levels: List<Node>,
    editor: Editor
) = { n: Node, _: Path ->
    n in levels && hasSingleChildNest(editor, n)
}
