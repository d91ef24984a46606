/*
 * Undo and redo stacks, where each entry is a batch of operations replayed together.
 */
package com.norsatix.meifeng.ui.components.articleeditor.history

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Operation

interface History {
    val undos: MutableList<MutableList<Operation>>
    var redos: MutableList<MutableList<Operation>>
}
