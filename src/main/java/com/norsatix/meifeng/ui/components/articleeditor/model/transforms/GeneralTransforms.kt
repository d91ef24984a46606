/*
 * Declares the single entry point that applies one operation to an editor's document and
 * selection.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Operation

interface GeneralTransforms {
    fun transform(editor: BaseEditor, op: Operation)
}
