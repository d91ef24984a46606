package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * An operation represents a single, low-level change that has been applied to
 * the editor.
 *
 * @category Operation
 */
sealed interface Operation {
    /**
     * Constant per operation class, for example "merge_node" or "move_node".
     */
    val type: String
}
