package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * Operations for querying and transforming the content of an [Editor].
 */
interface EditorInterface {
    /** Get the "above" node based on a location in the editor. */
    fun above(editor: Editor, options: EditorAboveOptions? = null): NodeEntry?

    /** Add a custom property to the leaf text nodes in the current selection. */
    fun addMark(editor: Editor, key: String, value: String)

    /** Move the point forward by a `distance` and a `unit`. */
    fun after(editor: Editor, at: Location, options: EditorAfterOptions? = null): Point?

    /** Move the point backward by a `distance` and a `unit`. */
    fun before(editor: Editor, at: Location, options: EditorAfterOptions? = null): Point?

    /**
     * Delete content in the editor backward from the current selection.
     *
     * By default, a character will be deleted, but you can supply a
     * [unit] to vary this behavior.
     */
    fun deleteBackward(editor: Editor, unit: TextUnit? = null)

    /**
     * Delete content in the editor forward from the current selection.
     *
     * By default, a character will be deleted, but you can supply a
     * [unit] to vary this behavior.
     */
    fun deleteForward(editor: Editor, unit: TextUnit? = null)

    /**
     * Delete the content in the current selection.
     */
    fun deleteFragment(editor: Editor, direction: TextDirection? = null)

    /**
     * Get the start and end points of a location.
     */
    fun edges(editor: Editor, at: Location): Pair<Point, Point>

    /**
     * Match a read-only element in the current branch of the editor.
     */
    fun elementReadOnly(editor: Editor, options: EditorElementReadOnlyOptions? = null): Pair<Element, Path>?

    /**
     * Get the end point of a location.
     */
    fun end(editor: Editor, at: Location): Point

    /**
     * Get the first node entry in a root node from a path.
     */
    fun first(editor: Editor, at: Location): NodeEntry?

    /**
     * Match a fragment of the editor's nodes by a location.
     *
     * Note: The location must refer to a range or a path, not a point.
     */
    fun fragment(editor: Editor, at: Location): Array<Descendant>

    /**
     * Check if a element has block children.
     */
    fun hasBlocks(editor: Editor, element: Element): Boolean

    /**
     * Check if a element has inline children.
     */
    fun hasInlines(editor: Editor, element: Element): Boolean

    /**
     * Check if a path points to a node in the document.
     */
    fun hasPath(editor: Editor, path: Path): Boolean

    /**
     * Check if a element only has text children.
     */
    fun hasTexts(editor: Editor, element: Element): Boolean

    /**
     * Insert a block break at the current selection.
     */
    fun insertBreak(editor: Editor)

    /**
     * Insert a fragment at the current selection in the editor.
     */
    fun insertFragment(editor: Editor, fragment: List<Node>)

    /**
     * Insert a node at the current selection in the editor.
     */
    fun insertNode(editor: Editor, node: Node)

    /**
     * Insert a soft break at the current selection.
     */
    fun insertSoftBreak(editor: Editor)

    /**
     * Insert text into the editor at the current selection.
     */
    fun insertText(editor: Editor, text: String)

    /**
     * Check if a value is a block `Element` object or not.
     */
    fun isBlock(editor: Editor, value: Any): Boolean

    /**
     * Check if a point is an edge in the editor.
     */
    fun isEdge(editor: Editor, point: Point, at: Location): Boolean

    /**
     * Check if an element is read-only.
     */
    fun isElementReadOnly(editor: Editor, element: Element): Boolean

    /**
     * Check if an element is an empty block `Element` with a single empty text `Node`
     */
    fun isEmpty(editor: Editor, element: Element): Boolean

    /**
     * Check if a point is the end point of a location.
     */
    fun isEnd(editor: Editor, point: Point, at: Location): Boolean

    /**
     * Check if a value is an inline value
     */
    fun isInline(editor: Editor, value: Any): Boolean

    /** Check if the editor is currently normalizing. */
    fun isNormalizing(editor: Editor): Boolean

    /**
     * Check if an element is selectable.
     */
    fun isSelectable(editor: Editor, element: Element): Boolean

    /**
     * Check if a point is the start point of a location.
     */
    fun isStart(editor: Editor, point: Point, at: Location): Boolean

    /**
     * Check if an element is void.
     */
    fun isVoid(editor: Editor, value: Element): Boolean

    /**
     * Get the last node entry in a root node from a path.
     */
    fun last(editor: Editor, at: Location): NodeEntry?

    /**
     * Get the leaf text node at a location.
     */
    fun leaf(editor: Editor, at: Location, options: EditorLeafOptions? = null): Pair<Text, Path>

    /**
     * Iterate through all of the levels at a location the same as [nodes] but returning the levels.
     */
    fun levels(editor: Editor, options: EditorLevelsOptions? = null): Sequence<NodeEntry>

    /**
     * Get the set of currently selected mark values
     */
    fun marks(editor: Editor): Text?

    /**
     * Get the matching node in the branch of the document after a location.
     */
    fun next(editor: Editor, options: EditorNextOptions? = null): NodeEntry?

    /**
     * Get the node at a location.
     */
    fun node(editor: Editor, at: Location, options: EditorLeafOptions? = null): NodeEntry

    /**
     * Iterate through all of the nodes in the Editor.
     */
    fun nodes(editor: Editor, options: EditorNodesOptions? = null): Sequence<NodeEntry>

    /**
     * Normalize any dirtied objects in the editor.
     */
    fun normalize(editor: Editor, options: EditorNormalizeOptions? = null)

    /**
     * Get the parent node of a location.
     */
    fun parent(editor: Editor, at: Location, options: EditorLeafOptions? = null): Pair<Ancestor, Path>

    /**
     * Get the path of a location.
     */
    fun path(editor: Editor, at: Location, options: EditorLeafOptions? = null): Path

    /**
     * Create a mutable ref for a [path] object, which will stay in sync as new operations
     * are applied to the editor.
     */
    fun pathRef(editor: Editor, path: Path, affinity: TextDirection? = null): PathRef

    /**
     * Get the path refs currently on the editor
     */
    fun pathRefs(editor: Editor): MutableSet<PathRef>

    /**
     * Get the point at a location.
     */
    fun point(editor: Editor, at: Location, edge: LeafEdge? = null): Point

    /**
     * Create a mutable ref for a [Point] object, which will stay in sync as new operations
     * are applied to the editor.
     */
    fun pointRef(editor: Editor, point: Point, affinity: TextDirection? = null): PointRef

    /**
     * Returns a set of all the point refs currently alive in the editor
     */
    fun pointRefs(editor: Editor): MutableSet<PointRef>

    /**
     * Iterate through all of the positions in the document
     */
    fun positions(editor: Editor, options: EditorPositionsOptions? = null): Sequence<Point>

    /** Get the matching node in the branch of the document before a location. */
    fun previous(editor: Editor, options: EditorNextOptions? = null): NodeEntry?

    /**
     * Get a range for a location, optionally extending to the location [to].
     */
    fun range(editor: Editor, at: Location, to: Location? = null): Range

    /**
     * Create a mutable ref for a `Range` object, which will stay in sync as new operations are
     * applied to the editor.
     */
    fun rangeRef(editor: Editor, range: Range, affinity: RangeDirection? = null): RangeRef

    /**
     * Get the `RangeRefs` currently matching the editor
     */
    fun rangeRefs(editor: Editor): MutableSet<RangeRef>

    /**
     * Remove a custom property from the leaf text nodes in the current selection.
     */
    fun removeMark(editor: Editor, key: String)

    /** Set whether the editor is currently normalizing. */
    fun setNormalizing(editor: Editor, isNormalizing: Boolean)

    /**
     * Get the start point of a location.
     */
    fun start(editor: Editor, at: Location): Point

    /**
     * Get the text string content of a location.
     *
     * Note: the text of void nodes is presumed to be an empty string, regardless of what their
     * actual content is.
     */
    fun string(editor: Editor, at: Location, voids: Boolean? = null): String

    /**
     * Convert a range into a non-hanging one.
     */
    fun unhangRange(editor: Editor, range: Range, voids: Boolean? = null): Range

    /**
     * Match a void node in the current branch of the editor.
     */
    fun void_(editor: Editor, options: EditorVoidOptions? = null): Pair<Element, Path>?

    /**
     * Run a function with normalizing temporarily disabled.
     * This is to allow multiple dirty paths to accumulate for later normalization.
     */
    fun withoutNormalizing(editor: Editor, fn: () -> Unit)
}
