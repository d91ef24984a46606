/*
 * Stateless singleton that applies an operation by handing the editor's current selection, read
 * before any change, to applyToDraft as the selection to map.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Operation

object GeneralTransformsImpl : GeneralTransforms {
    override fun transform(editor: BaseEditor, op: Operation) {
        applyToDraft(editor = editor, oldSelection = editor.selection, op = op)
    }

}
