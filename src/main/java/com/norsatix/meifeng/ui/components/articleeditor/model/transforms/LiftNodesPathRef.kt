/*
 * Maps a node entry from the editor's node walk to a path ref on that entry's path, so the lift
 * action reads each path through a ref after earlier moves.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.PathRef
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

internal class LiftNodesPathRef(private val baseEditor: BaseEditor) : (Pair<Node, Path>) -> PathRef {
    override fun invoke(p: Pair<Node, Path>): PathRef =
        editor.pathRef(baseEditor, p.second)
}
