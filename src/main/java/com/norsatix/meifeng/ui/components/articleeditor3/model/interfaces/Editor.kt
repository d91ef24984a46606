/*
 * The contract for an editor root. As an Ancestor it owns the document's children, and it adds
 * commands for applying operations, editing text and nodes, and managing marks. It also has checks
 * for element kinds and hooks for change and normalization. Its state holds the operation list
 * plus the current marks, selection, composition and fragment.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

interface Editor : Ancestor {
    fun apply(operation: Operation)
    fun deleteBackward(unit: TextUnit)
    fun deleteForward(unit: TextUnit)
    fun deleteFragment(direction: TextDirection = Forward)
    fun addMark(key: String, value: String)
    fun insertBreak()
    fun insertSoftBreak()
    fun insertFragment(fragment: List<Node>)
    fun insertNode(node: Node)
    fun insertText(text: String)
    fun isInline(element: Element): Boolean
    fun isVoid(element: Element): Boolean
    fun removeMark(key: String)
    fun markableVoid(element: Element): Boolean
    fun isElementReadOnly(element: Element): Boolean
    fun isSelectable(element: Element): Boolean
    /**
     * The operation defaults to null, so a change can be signalled without naming the operation
     * that caused it.
     */
    fun onChange(operation: Operation? = null)
    fun normalizeNode(entry: NodeEntry, operation: Operation? = null)

    val operations: MutableList<Operation>
    /**
     * This is null when no marks are set; selection and composition may likewise be null.
     */
    val marks: Map<String, String>?
    val selection: Range?
    val composition: Range?
    val fragment: List<Descendant>

}
