package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Operation

/**
 * The general transform interface, for applying operations to the editor.
 */
interface GeneralTransforms {
    /**
     * Transform the editor by an operation.
     */
    fun transform(editor: Editor, op: Operation)
}
