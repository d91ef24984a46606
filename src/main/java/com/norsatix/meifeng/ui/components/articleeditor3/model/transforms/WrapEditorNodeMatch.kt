/*
 * Accepts only nodes that are Editor instances, whatever their path; as an object it holds no
 * state, so one shared instance serves every call.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

private object WrapEditorNodeMatch : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        return n is Editor
    }
}
