/*
 * Applies an operation by passing it, with the editor's current selection, to the editor's
 * applyToDraft method.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Operation

object GeneralTransformsImpl : GeneralTransforms {
    override fun transform(editor: Editor, op: Operation) {
        // The selection is read at each call, so it is whatever the editor holds when transform
        // runs.
        editor.applyToDraft(editor.selection, op)
    }
}
