/*
 * Stateless singleton filter that accepts only the editor root, by a type check.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

/**
 * Whether the node is an editor.
 */
internal object WrapNodesRootsEditorMatch : (Node, Path) -> Boolean {

    /**
     * The path is ignored; any node that is an Editor instance matches.
     */
    override fun invoke(n: Node, path: Path): Boolean = n is Editor

}
