package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * The base editor, holding the document, the selection and the pending operations.
 */
interface BaseEditor : Ancestor {
    /**
     * The current children.
     */
    override var children: List<Descendant>

    /**
     * The current operations that have been applied, but not yet normalized.
     */
    var operations: List<Operation>

    /**
     * The current location of the cursor.
     */
    var selection: Range?

    /**
     * The current marks that will extend the next insertion, if the selection is
     * collapsed.
     */
    var marks: MutableMap<String, String?>?

    /**
     * Apply an operation to the editor.
     */
    fun apply(operation: Operation)

    /**
     * Insert a node at the current position.
     */
    fun insertNode(node: Node)

    /**
     * Insert a string of text into the editor at the current selection.
     */
    fun insertText(text: String)

    /**
     * Delete content in the editor backward from the current selection.
     */
    fun deleteBackward(unit: TextUnit)

    /**
     * Delete content in the editor forward from the current selection.
     */
    fun deleteForward(unit: TextUnit)

    /**
     * Delete the content in a range, if it's expanded.
     */
    fun deleteFragment(direction: TextDirection)

    /**
     * Get the entire editor document as a fragment.
     */
    val fragment: List<Descendant>

    /**
     * Check if an element is an inline element.
     */
    fun isInline(element: Element): Boolean

    /**
     * Check if an element is a void element.
     */
    fun isVoid(element: Element): Boolean

    /**
     * Insert a fragment at the current selection.
     */
    fun insertFragment(fragment: List<Node>)

    /**
     * Insert a break at the current selection. If the selection is currently
     * expanded, it will be deleted first.
     */
    fun insertBreak()

    /**
     * Insert a soft break character at the current selection. If the selection
     * is currently expanded it will be deleted first.
     */
    fun insertSoftBreak()

    /**
     * Check if a node is selectable in the editor.
     */
    fun isSelectable(element: Element): Boolean

    /**
     * Make changes to the document to clean up any dirty objects and ensure
     * they are in a valid state.
     */
    fun normalizeNode(entry: Pair<Node, Path>, operation: Operation? = null)

    /**
     * A handler for when the selection changes.
     */
    fun onChange(operation: Operation? = null)

    /**
     * Values here are non-null strings, though marks itself allows null values.
     */
    fun addMark(key: String, value: String)

    fun removeMark(key: String)

    /**
     * The range of the current composition, if any.
     */
    var composition: Range?

    fun isElementReadOnly(element: Element): Boolean

    fun markableVoid(element: Element): Boolean
}
