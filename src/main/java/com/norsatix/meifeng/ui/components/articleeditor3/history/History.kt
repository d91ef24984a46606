/*
 * Holds the undo and redo stacks, each a list of operation batches.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.history

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Operation

interface History {
    var redos: MutableList<MutableList<Operation>>
    val undos: MutableList<MutableList<Operation>>
}
