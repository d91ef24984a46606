/*
 * Defines one contract for applying a single operation to an editor, with any effect seen only in
 * the editor's state.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Operation

interface GeneralTransforms {

    /**
     * Transform the editor by an operation.
     */
    fun transform(editor: Editor, op: Operation)
}
