/*
 * Declares tree queries that take the root node as an explicit argument, each matching a Node
 * extension function of the same name. The walkers return lazy sequences of node and path pairs.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

interface NodeInterface {

    /**
     * The Node.ancestor extension throws an Error when the path ends at a Text node instead of an
     * Ancestor.
     */
    fun ancestor(root: Node, path: Path): Ancestor

    /**
     * ancestors of node
     * @param root Node
     * @param path Path
     * @param reverse Boolean default false
     */
    fun ancestors(root: Node, path: Path, reverse: Boolean = false): Sequence<Pair<Ancestor, Path>>

    fun child(root: Node, index: Int): Descendant

    /**
     * Node.children pairs each child with path.concat(index), counting down from the last index
     * when reverse is set.
     */
    fun children(
        root: Node,
        path: Path,
        reverse: Boolean = false
    ): Sequence<Pair<Descendant, Path>>

    fun common(root: Node, path: Path, another: Path): Pair<Node, Path>

    fun descendant(root: Node, path: Path): Descendant

    fun descendants(
        root: Node,
        options: NodeDescendantsOptions? = null
    ): Sequence<Pair<Descendant, Path>>

    fun elements(root: Node, options: NodeDescendantsOptions? = null): Sequence<Pair<Element, Path>>

    fun extractProps(node: Node): Node

    fun first(root: Node, path: Path): Pair<Node, Path>

    fun fragment(root: Node, range: Range): List<Descendant>

    fun get(root: Node, path: Path): Node

    fun has(root: Node, path: Path): Boolean

    fun isNode(value: Any): Boolean

    fun isNodeList(value: Any): Boolean

    fun last(root: Node, path: Path): Pair<Node, Path>

    fun leaf(root: Node, path: Path): Text

    /**
     * In the Node.levels extension a null reverse is read as false.
     */
    fun levels(root: Node, path: Path, reverse: Boolean? = null): Sequence<Pair<Node, Path>>
    fun matches(node: Node, props: Map<String, String>): Boolean

    fun nodes(root: Node, options: NodeDescendantsOptions? = null): Sequence<Pair<Node, Path>>

    fun parent(root: Node, path: Path): Ancestor

    fun string(node: Node): String
    /**
     * Node.texts keeps only the Text entries of the nodes walk, so the options bound and prune it
     * the same way.
     */
    fun texts(root: Node, options: NodeDescendantsOptions? = null): Sequence<Pair<Node, Path>>
}
