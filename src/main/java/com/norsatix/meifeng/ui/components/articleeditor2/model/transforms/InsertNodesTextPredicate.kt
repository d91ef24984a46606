/*
 * Stateless singleton that matches exactly the Text nodes, whatever their path; it needs no
 * editor, so one instance serves every caller.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Text

private object InsertNodesTextPredicate : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path) = n is Text
}
