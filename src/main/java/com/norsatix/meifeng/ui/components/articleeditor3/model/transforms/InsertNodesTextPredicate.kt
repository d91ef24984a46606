/*
 * Filter object that accepts a node only when it is Text.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text

/**
 * Insert nodes predicates.
 */
internal object InsertNodesTextPredicate: (Node, Path) -> Boolean {
    /**
     * Being an object, one shared instance serves every caller; the path argument is ignored.
     */
    override fun invoke(n: Node, path: Path): Boolean {
        return n is Text
    }
}
