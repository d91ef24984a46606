package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * The `Editor` interface encapsulates all of the low-level interactions that
 * happen between the core of the editor and the outside layers.
 */
interface EditorInterface {
    /**
     * Get the ancestor above a location in the document.
     */
    fun above(
        editor: BaseEditor,
        options: EditorAboveOptions? = null,
    ): Pair<Node, Path>?

    /**
     * Add a custom property to the leaf text nodes in the current selection.
     */
    fun addMark(
        editor: BaseEditor,
        key: String,
        value: String,
    )

    /**
     * Get the point after a location.
     */
    fun after(
        editor: BaseEditor,
        at: Location,
        options: EditorAfterOptions? = null,
    ): Point?

    /**
     * Get the point before a location.
     */
    fun before(
        editor: BaseEditor,
        at: Location,
        options: EditorAfterOptions? = null,
    ): Point?

    /**
     * Delete content "before" the current selection.
     */
    fun deleteBackward(
        editor: BaseEditor,
        unit: TextUnit? = null,
    )

    /**
     * Delete content "after" the current selection.
     */
    fun deleteForward(
        editor: BaseEditor,
        unit: TextUnit? = null,
    )

    /**
     * Delete the content of the current selection.
     */
    fun deleteFragment(
        editor: BaseEditor,
        direction: TextDirection? = null,
    )

    /**
     * Get the start and end points of a location.
     */
    fun edges(
        editor: BaseEditor,
        at: Location,
    ): Pair<Point, Point>?

    /**
     * Get the end point of a location.
     */
    fun end(
        editor: BaseEditor,
        at: Location,
    ): Point?

    /**
     * Get the first node at a given location.
     */
    fun first(
        editor: BaseEditor,
        at: Location,
    ): Pair<Node, Path>?

    /**
     * Get the content of a given location.
     */
    fun fragment(
        editor: BaseEditor,
        at: Location,
    ): Array<Descendant>

    /**
     * Check if an element has block children.
     */
    fun hasBlocks(
        editor: BaseEditor,
        element: Element,
    ): Boolean

    /**
     * Check if an element has inline children.
     */
    fun hasInlines(
        editor: BaseEditor,
        element: Element,
    ): Boolean

    /**
     * Check if a path exists in the document.
     */
    fun hasPath(
        editor: BaseEditor,
        path: Path,
    ): Boolean

    /**
     * Check if an element has text children.
     */
    fun hasTexts(
        editor: BaseEditor,
        element: Element,
    ): Boolean

    /**
     * Insert a block break at the current selection.
     */
    fun insertBreak(editor: BaseEditor)

    /**
     * Insert a fragment at the current selection.
     */
    fun insertFragment(
        editor: BaseEditor,
        fragment: List<Node>,
    )

    /**
     * Insert a node at the current selection.
     */
    fun insertNode(
        editor: BaseEditor,
        node: Node,
    )

    /**
     * Insert a soft break at the current selection.
     */
    fun insertSoftBreak(editor: BaseEditor)

    /**
     * Insert a string of text at the current selection.
     */
    fun insertText(
        editor: BaseEditor,
        text: String,
    )

    /**
     * Check if a value is a block node object.
     */
    fun isBlock(
        editor: BaseEditor,
        value: Any,
    ): Boolean

    /**
     * Check if a point is at the edge of a location.
     */
    fun isEdge(
        editor: BaseEditor,
        point: Point,
        at: Location,
    ): Boolean

    /**
     * Check if an element is read-only.
     */
    fun isElementReadOnly(
        editor: BaseEditor,
        element: Element,
    ): Boolean

    /**
     * Check if an element is empty.
     */
    fun isEmpty(
        editor: BaseEditor,
        element: Element,
    ): Boolean

    /**
     * Check if a point is the end point of a location.
     */
    fun isEnd(
        editor: BaseEditor,
        point: Point,
        at: Location,
    ): Boolean

    /**
     * Check if a value is an inline node object.
     */
    fun isInline(
        editor: BaseEditor,
        value: Any,
    ): Boolean

    /**
     * Check if the editor is currently normalizing.
     */
    fun isNormalizing(editor: BaseEditor): Boolean

    /**
     * Check if an element is selectable.
     */
    fun isSelectable(
        editor: BaseEditor,
        element: Element,
    ): Boolean

    /**
     * Check if a point is the start point of a location.
     */
    fun isStart(
        editor: BaseEditor,
        point: Point,
        at: Location,
    ): Boolean

    /**
     * Check if an element is a void node.
     */
    fun isVoid(
        editor: BaseEditor,
        value: Element,
    ): Boolean

    /**
     * Get the last node at a given location.
     */
    fun last(
        editor: BaseEditor,
        at: Location,
    ): Pair<Node, Path>?

    /**
     * Get the leaf text node at a location.
     */
    fun leaf(
        editor: BaseEditor,
        at: Location,
        options: EditorLeafOptions? = null,
    ): Pair<Text, Path>?

    /**
     * Iterate through all of the levels at a location.
     */
    fun levels(
        editor: BaseEditor,
        options: EditorLevelsOptions? = null,
    ): Sequence<Pair<Node, Path>>

    /**
     * Get the marks of the editor.
     */
    fun marks(editor: BaseEditor): Text

    /**
     * Move to the next node from a location.
     */
    fun next(
        editor: BaseEditor,
        options: EditorNextOptions? = null,
    ): Pair<Node, Path>?

    /**
     * Get the node at a location.
     */
    fun node(
        editor: BaseEditor,
        at: Location,
        options: EditorLeafOptions? = null,
    ): Pair<Node, Path>

    /**
     * Iterate through all of the nodes in the Editor.
     */
    fun nodes(
        editor: BaseEditor,
        options: EditorNodesOptions? = null,
    ): Sequence<Pair<Node, Path>>

    /**
     * Normalize any dirty objects in the editor.
     */
    fun normalize(
        editor: BaseEditor,
        options: EditorNormalizeOptions? = null,
    )

    /**
     * Get the parent ancestor of the node at a location, with its path, or null when there is
     * none. The options reuse EditorLeafOptions, as node() and leaf() do.
     */
    fun parent(
        editor: BaseEditor,
        at: Location,
        options: EditorLeafOptions? = null,
    ): Pair<Ancestor, Path>?

    fun path(
        editor: BaseEditor,
        at: Location,
        options: EditorLeafOptions? = null,
    ): Path?

    fun pathRef(
        editor: BaseEditor,
        path: Path,
        affinity: TextDirection? = null,
    ): PathRef

    /**
     * Get the path refs held by the editor. This is a Set, so each ref appears at most once.
     */
    fun pathRefs(editor: BaseEditor): Set<PathRef>

    /**
     * Get a point at a location, with `edge` choosing which leaf edge to use. Null means no point
     * could be found for that location.
     */
    fun point(
        editor: BaseEditor,
        at: Location,
        edge: LeafEdge? = null,
    ): Point?

    fun pointRef(
        editor: BaseEditor,
        point: Point,
        affinity: TextDirection? = null,
    ): PointRef

    /**
     * Get the point refs held by the editor. This is a Set, so each ref appears at most once.
     */
    fun pointRefs(editor: BaseEditor): Set<PointRef>

    /**
     * Iterate through the points of a location, shaped by the options. The result is a Sequence,
     * so points are produced only as they are consumed.
     */
    fun positions(
        editor: BaseEditor,
        options: EditorPositionsOptions? = null,
    ): Sequence<Point>

    /**
     * Move to the previous node from a location. It takes EditorNextOptions, the same options type
     * as next(), and returns null when there is no such node.
     */
    fun previous(
        editor: BaseEditor,
        options: EditorNextOptions? = null,
    ): Pair<Node, Path>?

    fun range(
        editor: BaseEditor,
        at: Location,
        to: Location? = null,
    ): Range?

    fun rangeRef(
        editor: BaseEditor,
        range: Range,
        affinity: RangeDirection? = null,
    ): RangeRef

    /**
     * Get the range refs held by the editor. This is a Set, so each ref appears at most once.
     */
    fun rangeRefs(editor: BaseEditor): Set<RangeRef>

    /**
     * Remove a custom property from all of the leaf text nodes in the current
     * selection.
     */
    fun removeMark(
        editor: BaseEditor,
        key: String,
    )

    /**
     * Set the flag that isNormalizing() reports. withoutNormalizing() takes a block instead, which
     * keeps a flag change tied to the run of fn.
     */
    fun setNormalizing(
        editor: BaseEditor,
        isNormalizing: Boolean,
    )

    /**
     * Get the start point of a location, the counterpart of end(). Null means no start point could
     * be found.
     */
    fun start(
        editor: BaseEditor,
        at: Location,
    ): Point?

    /**
     * Get the text string content of a location.
     */
    fun string(
        editor: BaseEditor,
        at: Location,
        voids: Boolean? = null,
    ): String

    /**
     * Adjust a range so it no longer hangs, with `voids` deciding whether void elements take part.
     * Unlike range(), the result is never null, so callers always get a range back.
     */
    fun unhangRange(
        editor: BaseEditor,
        range: Range,
        voids: Boolean? = null,
    ): Range

    /**
     * Get the void element matched by the options, with its path, or null when no void element is
     * found.
     */
    fun void(
        editor: BaseEditor,
        options: EditorVoidOptions? = null,
    ): Pair<Element, Path>?

    fun withoutNormalizing(
        editor: BaseEditor,
        fn: () -> Unit,
    )
}
