/*
 * Implements the contract as a stateless singleton that hands each operation to the editor's
 * draft.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Operation

object GeneralTransformsImpl : GeneralTransforms {
    override fun transform(editor: Editor, op: Operation) {
        // The selection is read at call time, before applyToDraft runs, and is passed along with
        // the operation.
        editor.applyToDraft(editor.selection, op)
    }
}
