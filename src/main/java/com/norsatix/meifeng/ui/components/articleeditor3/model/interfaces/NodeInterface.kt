package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * Queries over a Node tree where every location is a Path measured from the given root. Methods
 * returning Sequence yield node and path pairs, so a result's path is relative to that same root.
 * Most reverse flags are non-null and default to false. The one in levels is nullable and defaults
 * to null, and every NodeDescendantsOptions parameter may be null. Methods that return Ancestor,
 * Descendant or Text narrow the node type at the path. Get and has take the same arguments, but
 * only has answers whether the path exists.
 */
interface NodeInterface {
    /**
     * Get the ancestor above a specific path.
     */
    fun ancestor(root: Node, path: Path): Ancestor

    /**
     * Get the nodes from the root node to the node at a specific path,
     * specifying whether the order should reverse in the results.
     */
    fun ancestors(root: Node, path: Path, reverse: Boolean = false): Sequence<Pair<Ancestor, Path>>

    /**
     * Get the child of a node at a specific index.
     */
    fun child(root: Node, index: Int): Descendant

    /**
     * Get the child nodes of a node at a specific path, specifying whether
     * the order should reverse in the results.
     */
    fun children(root: Node, path: Path, reverse: Boolean = false): Sequence<Pair<Descendant, Path>>

    /**
     * Get the last node in the tree that's shared between two paths.
     */
    fun common(root: Node, path: Path, another: Path): Pair<Node, Path>

    /**
     * Get the descendant node referenced by a specific path.
     */
    fun descendant(root: Node, path: Path): Descendant

    /**
     * Iterate over all of the descendant node entries, optionally limited
     * by [NodeDescendantsOptions] and specifying whether to reverse the results.
     */
    fun descendants(root: Node, options: NodeDescendantsOptions? = null): Sequence<Pair<Descendant, Path>>

    /**
     * Iterate over all of the element entries in a root node, specifying
     * whether to reverse the results.
     */
    fun elements(root: Node, options: NodeDescendantsOptions? = null): Sequence<Pair<Element, Path>>

    /**
     * Extract props from a node.
     */
    fun extractProps(node: Node): Node

    /**
     * Get the first node entry in a root node from a path.
     */
    fun first(root: Node, path: Path): Pair<Node, Path>

    /**
     *  Gets the descendant nodes from fragment at the given location.
     */
    fun fragment(root: Node, range: Range): List<Descendant>

    /**
     * Get the node at a specific path.
     */
    fun get(root: Node, path: Path): Node

    /**
     * Check if a path exists within a root node.
     */
    fun has(root: Node, path: Path): Boolean

    /**
     * Check if a value implements the [Node] interface.
     */
    fun isNode(value: Any?): Boolean

    /**
     * Check if a value is a list of [Node] objects.
     */
    fun isNodeList(value: Any?): Boolean

    /**
     * Get the last node entry in a root node from a path.
     */
    fun last(root: Node, path: Path): Pair<Node, Path>

    /**
     * Get the text node at a specific path.
     */
    fun leaf(root: Node, path: Path): Text

    /**
     * Get a node list of every node along a path, specifying whether the order should reverse in the results.
     */
    fun levels(root: Node, path: Path, reverse: Boolean? = null): Sequence<Pair<Node, Path>>

    /**
     * Check if a node matches a set of props.
     */
    fun matches(node: Node, props: Map<String, String>): Boolean

    /**
     * Iterate over all of the node entries in a root node, specifying
     * whether to reverse the results.
     *
     */
    fun nodes(root: Node, options: NodeDescendantsOptions? = null): Sequence<Pair<Node, Path>>

    /**
     * Get the parent of a node at a specific path.
     */
    fun parent(root: Node, path: Path): Ancestor

    /**
     * Get the concatenated text string of a node's content.
     */
    fun string(node: Node): String

    /**
     * Get the descendants of a node that are Text nodes, specifying whether
     * the order should reverse in the results.
     */
    fun texts(root: Node, options: NodeDescendantsOptions? = null): Sequence<Pair<Node, Path>>
}
