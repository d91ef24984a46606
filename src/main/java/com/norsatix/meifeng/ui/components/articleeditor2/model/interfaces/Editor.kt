package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * The 'Editor' interface is responsible for defining the contract between what a concrete plugin
 * implements and what other plugins expect.
 */
interface Editor : Ancestor {

    /**
     * The operations applied to the editor.
     */
    val operations: List<Operation>

    /**
     * The current marks.
     */
    val marks: Map<String, String>?

    /**
     * The current selection.
     */
    val selection: Range?

    /**
     * The current fragment.
     */
    val fragment: List<Descendant>

    /**
     * Composition skew.
     */
    val composition: Range?

    /**
     * Add a custom property to the leaf text nodes in the current selection.
     *
     * If the selection is currently collapsed, the marks will be added to the
     * `editor.marks` property instead, and applied when text is inserted next.
     *
     * Also add to children node all attributes when is a Fragment Selection
     *
     */
    fun addMark(key: String, value: String)


    /**
     * Apply an operation to the editor.
     */
    fun apply(operation: Operation)

    /**
     * Delete content in the editor backward, from the current.
     */
    fun deleteBackward(unit: TextUnit)

    /**
     * Delete content in the editor forward, from the current.
     */
    fun deleteForward(unit: TextUnit)

    /**
     * Delete the content in the current selection.
     */
    fun deleteFragment(direction: TextDirection = Forward)

    /**
     * Insert a block break at the current selection.
     *
     * If the selection is currently expanded, it will be deleted first.
     */
    fun insertBreak()

    /**
     * Insert a fragment at the current selection.
     *
     * If the selection is currently expanded, it will be deleted first.
     */
    fun insertFragment(fragment: List<Node>)

    /**
     * Insert a single [Node] (image, link...) at the current selection.
     *
     * If the selection is currently expanded, it will be deleted first.
     */
    fun insertNode(node: Node);

    /**
     * Insert a block soft break at the current selection.
     *
     * If the selection is currently expanded, it will be deleted first.
     */
    fun insertSoftBreak()

    /**
     * Inserts text at the current selection.
     *
     * If the selection is currently expanded,
     * it will be deleted first and then insert
     */
    fun insertText(text: String)

    /**
     * Is the element a markable void?
     */
    fun markableVoid(element:Element): Boolean

    /**
     * Is the element an inline?
     */
    fun isInline(element:Element): Boolean

    /**
     * "It should not be split."
     */
    fun isElementReadOnly(element: Element): Boolean

    /**
     * "When deleting backward or forward it should be removed in its entirety".
     */
    fun isSelectable(element: Element): Boolean

    /**
     * the plugin should consider it to be a void node.
     */
    fun isVoid(element: Element): Boolean


    /**
     * There should be a function to normalize a specific node when it becomes
     * "dirty"
     *
     * @param entry the node to be normalized, expressed as a tuple [Node, Path]
     */
    fun normalizeNode(entry: Pair<Node, Path>, operation: Operation? = null)


    /**
     * There should be an operation invoked whenever any of the editor's data changes.
     *
     * @param operation
     */
    fun onChange(operation: Operation? = null)


    /**
     * Remove a custom property from all of the leaf text nodes in the current selection.
     *
     * If the selection is currently collapsed, the removal will be stored on
     * editor.marks and applied to the text inserted next.
     */
    fun removeMark(key: String)

}
