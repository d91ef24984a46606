package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

import java.util.Collections
import java.util.IdentityHashMap

object NodeService : NodeInterface {
    /**
     * Return a boolean indicating whether a value is a [Node] object.
     *
     * @param value The value to be checked.
     * @returns A boolean value indicating whether the input value is a [Node] object.
     */
    override fun isNode(value: Any?): Boolean = value is Node

    /**
     * Return a boolean indicating whether a value is a list of [Node] objects.
     *
     * @param value The value to be checked.
     * @returns A boolean value indicating whether the input value is a list of [Node] objects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun isNodeList(value: Any?): Boolean {
        if (value !is Collection<*>) {
            return false
        }
        // A cached Boolean for this collection is returned as is. Without one, every element is
        // checked, so an empty collection counts as a node list.
        val cachedResult = IS_NODE_LIST_CACHE[value]
        if (cachedResult != null) {
            return cachedResult as Boolean
        }
        // Null elements make the result false. The computed result is not written back to the
        // cache here.
        return value.all { it != null && isNode(it) }
    }

    /**
     * Get the ancestor above a specific [Path] in a root node.
     *
     * @param root Root node containing the node specified by path.
     * @param path Path to the [Ancestor] node being referenced.
     * @returns A corresponding `Ancestor` node at the `path`. This function throws an error if the
     * node does not exist.
     */
    override fun ancestor(root: Node, path: Path): Ancestor {
        val node = get(root, path)
        // Text is rejected by name before the cast, so a leaf gives a clear message instead of a
        // cast failure.
        if (node is Text) {
            throw Error(
                "Cannot get the ancestor node at path [${path}] because it refers to a text node instead: ${node}"
            )
        }
        return node as Ancestor
    }

    /**
     * Return a sequence of [Ancestor] nodes and their [Path]s above a specific [Path] in a root node.
     *
     * @param root Root node containing the node specified by path.
     * @param reverse Whether to reverse the result of the sequence.
     * @return A sequence containing the ancestor nodes and paths.
     */
    override fun ancestors(
        root: Node,
        path: Path,
        reverse: Boolean,
    ): Sequence<Pair<Ancestor, Path>> = sequence {
        // Each ancestor path must resolve to a non-Text node, otherwise ancestor() throws while
        // the sequence is being iterated.
        for (p in path.ancestors(reverse)) {
            val n = ancestor(root, p)
            yield(Pair(n, p))
        }
    }

    /**
     * Return the child node at a specific index in a node's children.
     *
     * @param root Root node containing the node specified by path.
     * @param index Index to look for the child node at.
     * @return A [Node] at the specified `index`.
     */
    override fun child(root: Node, index: Int): Descendant {
        if (root is Text) {
            throw Error("Cannot get the child of a text node: ${root}")
        }
        if (root !is Ancestor) {
            throw Error("Cannot get child at index ${index} in node: ${root}")
        }
        return root.children[index]
    }

    /**
     * Return a sequence of all the children nodes of a parent node starting from a specific path.
     *
     * @param root Root node containing the node specified by path.
     * @param reverse Whether to reverse the result of the sequence.
     * @return A sequence containing the children nodes.
     */
    override fun children(
        root: Node,
        path: Path,
        reverse: Boolean,
    ): Sequence<Pair<Descendant, Path>> = sequence {
        val ancestor = ancestor(root, path)
        val children = ancestor.children
        // A reverse walk starts at the last index and counts down to 0, but the paths stay in
        // document order. For example, with 3 children the walk yields [..,2], [..,1], [..,0].
        var i = if (reverse) children.size - 1 else 0

        while (if (reverse) i >= 0 else i < children.size) {
            val n = child(ancestor, i)
            val p = path.concat(i)
            yield(Pair(n, p))
            if (reverse) i-- else i++
        }
    }

    /**
     * Get the common nodes of two paths in a root node.
     *
     * @param root Root node containing the nodes specified by the two paths.
     * @param path Path of the first node.
     * @param another Path of the second node.
     * @returns The common ancestor node of the two paths and the corresponding common path. This
     * function throws an error if the node does not exist.
     */
    override fun common(root: Node, path: Path, another: Path): Pair<Node, Path> {
        // The common prefix path of the two paths is resolved. An empty prefix yields root itself.
        val p = path.common(another)
        val n = get(root, p)
        return Pair(n, p)
    }

    /**
     * Get the descendant node referred to by a specific [Path] in a root node.
     *
     * @param root Root node containing the node specified by path.
     * @param path Path to the [Descendant] node being referenced.
     * @returns A corresponding `Descendant` node at the `path`. This function throws an error if the
     * node does not exist.
     */
    override fun descendant(root: Node, path: Path): Descendant {
        val node = get(root, path)
        // The path resolves to root when it is empty, so an empty path against an editor root
        // throws here.
        if (node is Editor) {
            throw Error(
                "Cannot get the descendant node at path [${path}] because it refers to the root editor node instead: ${node}"
            )
        }
        return node as Descendant
    }

    override fun descendants(
        root: Node,
        options: NodeDescendantsOptions?,
    ): Sequence<Pair<Descendant, Path>> = sequence {
        for ((n, p) in nodes(root, options)) {
            // The root itself is skipped, since nodes() yields the root first at the empty path.
            if (p.size == 0) continue
            yield(Pair(n as Descendant, p))
        }
    }

    override fun elements(
        root: Node,
        options: NodeDescendantsOptions?,
    ): Sequence<Pair<Element, Path>> = sequence {
        for ((n, p) in nodes(root, options)) {
            if (n is Element) {
                yield(Pair(n, p))
            }
        }
    }

    override fun extractProps(node: Node): Node {
        if (node is Element) {
            ElementService.isAncestor(node)
        }
        return node
    }

    override fun fragment(root: Node, range: Range): List<Descendant> {
        TODO()
    }

    /**
     * Get the node at a specific [Path] in a root node.
     *
     * @param root Root node containing the node specified by path.
     * @param path Path to the node being referenced.
     * @returns A corresponding `Node` node at the `path`. This function throws an error if the
     * node does not exist.
     */
    override fun get(root: Node, path: Path): Node {
        var node = root
        // Each index must lie below the current node's child count. Descending through a Text, or
        // using an index past the end, throws. An empty path returns root itself.
        for (i in path.indices) {
            val index = path[i]
            if (node !is Text) {
                val ancestor = node as Ancestor
                if (ancestor.children.size > index) {
                    node = ancestor.children[index]
                    continue
                }
            }
            throw Error("Cannot find a descendant at path [$path] in node: $root")
        }
        return node
    }

    /**
     * Check if a descendant node exists at a specific [Path] in a root node.
     *
     * @param root Root node containing the node specified by path.
     * @param path Path to the node being referenced.
     * @returns A boolean value indicating the existence of the node.
     */
    override fun has(root: Node, path: Path): Boolean {
        var node = root
        // This follows the same walk as get(), but returns false where get() would throw.
        for (i in path) {
            if (node !is Text) {
                val ancestor = node as Ancestor
                if (ancestor.children.size > i) {
                    node = ancestor.children[i]
                    continue
                }
            }
            return false
        }
        return true
    }

    /**
     * Get first node of a specific [Path] in a root node.
     *
     * @param root Root node containing the node specified by path.
     * @param path Path to the node being referenced.
     * @returns A corresponding `Node` node at the `path`. This function throws an error if the
     * node does not exist.
     */
    override fun first(root: Node, path: Path): Pair<Node, Path> {
        var p = Path(path.path)
        var node = get(root, p)
        // The walk always takes child 0 until it reaches a Text or an ancestor with no children.
        // That end node is returned, not necessarily a leaf. For example, if [0] has a first child
        // [0, 0] that is a Text, the result is that Text at [0, 0].
        while (node !is Text) {
            node = node as Ancestor
            if (node.children.isEmpty()) {
                break
            }
            p = p.concat(0)
            node = node.children[0]
        }
        return Pair(node, p)
    }

    /**
     * Get last node of a specific [Path] in a root node.
     *
     * @param root Root node containing the node specified by path.
     * @param path Path to the node being referenced.
     * @returns A corresponding `Node` node at the `path`. This function throws an error if the
     * node does not exist.
     */
    override fun last(root: Node, path: Path): Pair<Node, Path> {
        var p = Path(path.path)
        var node = get(root, p)
        // This mirrors first(), always taking the last child. For example, an element whose
        // children number 3 leads to index 2.
        while (node !is Text) {
            node = node as Ancestor
            if (node.children.isEmpty()) {
                break
            }
            val lastIndex = node.children.size - 1
            p = p.concat(lastIndex)
            node = node.children[lastIndex]
        }
        return Pair(node, p)
    }

    /**
     * Get leaf node at a `Path` in a root node.
     *
     * @param root Root node containing the node specified by path.
     * @param path Path to the node being referenced.
     * @returns A corresponding `Text` leaf node specified by the given path.
     */
    override fun leaf(root: Node, path: Path): Text {
        val node = get(root, path)
        if (node !is Text) {
            throw Error(
                "Cannot get the leaf node at path [${path}] because it refers to a non-leaf node: ${node}"
            )
        }
        return node
    }

    /**
     * Return a sequence of nodes at each level along a path.
     *
     * @param root Root node containing the nodes specified by the path.
     * @param reverse Whether to reverse the result of the sequence.
     * @return A sequence containing nodes at each level along the path.
     */
    override fun levels(
        root: Node,
        path: Path,
        reverse: Boolean?
    ): Sequence<Pair<Node, Path>> = sequence {
        // A null reverse is treated as false, so the levels go from the root down to path.
        for (p in path.levels(reverse ?: false)) {
            val n = get(root, p)
            yield(Pair(n, p))
        }
    }

    /**
     * Check whether a text or element node's attributes match an object of props.
     *
     * @param node The node to match.
     * @param props The props to find.
     * @return A boolean value indicating whether the node's props match the given object of props.
     */
    override fun matches(
        node: Node,
        props: Map<String, String>,
    ): Boolean {
        // A text or element can match; the editor root never does. Equality is by whole map, so
        // extra or missing keys give false.
        return node is Descendant && node.attributes == props
    }

    /**
     * Return a sequence of each [Node] and its path.
     *
     * @param root Root node containing the nodes specified by the path.
     * @param options Sequence options.
     * @return A sequence containing each [Node] and its path.
     */
    override fun nodes(
        root: Node,
        options: NodeDescendantsOptions?
    ): Sequence<Pair<Node, Path>> = sequence {
        val pass = options?.pass
        val reverse = options?.reverse ?: false
        val from = options?.from ?: Path.emptyPath
        val to = options?.to
        val visited = Collections.newSetFromMap(IdentityHashMap<Node, Boolean>())
        var p: Path = Path.emptyPath
        var n = root

        if (to != null) {
            // The root path is compared against to before anything is yielded. An empty path that
            // already lies outside the bound gives an empty sequence.
            if (reverse && p.isBefore(to)) {
                return@sequence
            }
            if (!reverse && p.isAfter(to)) {
                return@sequence
            }
        }

        // Yield the root node.
        if (!visited.contains(n)) {
            yield(Pair(n, p))
        }

        // Depth-first walk, pre-order when reverse is false: each node is yielded once, when first
        // reached. The visited set marks a node once its children have been entered, so on
        // returning to a parent it is neither yielded again nor descended into again.
        while (true) {
            // Traverse to the next node or make a custom jump.
            when {
                // 1. Heading into an unvisited node that has children and is not skipped by the custom filter.
                !visited.contains(n) && n !is Text && (n as Ancestor).children.isNotEmpty() &&
                        (pass == null || !pass.invoke(Pair(n, p))) -> {
                    visited.add(n)
                    var next = if (reverse) {
                        n.children.size - 1
                    } else {
                        0
                    }
                    // While the current path is still an ancestor of from, the walk steps straight
                    // to the child index that from names, so nodes before from are skipped without
                    // being visited. For example, with from = [1, 2] the walk goes from the root
                    // to [1] and then to [1, 2].
                    if (p.isAncestor(from)) {
                        // This is an ancestor node. We already know a sub-path of it. We can try to
                        // locate this sub-path and start the edge directly.
                        next = from[p.size]
                    }
                    p = p.concat(next)
                    n = get(root, p)
                }
                // 2. Back at the root, so all of it has been visited.
                p.size == 0 -> break
                // 3. Selecting a later sibling.
                !reverse && has(root, p.next()) -> {
                    // p.next() is checked with has() before this get(), so this get() cannot throw
                    // for a missing sibling.
                    n = get(root, p.next())
                    p = p.next()
                }
                // 4. Selecting an earlier sibling.
                reverse && p.last() != 0 -> {
                    p = p.previous()
                    n = get(root, p)
                }
                // 5. Selecting a parent node.
                else -> {
                    p = p.parent()
                    n = get(root, p)
                    // The parent is marked visited before the check below, so it is not yielded a
                    // second time and rule 1 does not descend into it again.
                    visited.add(n)
                }
            }
            // With to set, the walk stops at the first path past it in the walk's direction. That
            // path is not yielded.
            if (to != null && (if (reverse) p.isBefore(to) else p.isAfter(to))) {
                break
            }
            if (!visited.contains(n)) {
                yield(Pair(n, p))
            }
        }
    }

    /**
     * Get the parent node of a specific [Path] in a root node.
     *
     * @param root Root node containing the node specified by path.
     * @param path Path to the node being referenced.
     * @returns A corresponding `Ancestor` node at the parent `path`. This function throws an error if the
     * node does not exist.
     */
    override fun parent(root: Node, path: Path): Ancestor {
        // A path with no parent cannot be resolved here, so callers pass a non-empty path.
        val p = path.parent()
        val n = get(root, p)
        if (n is Text) {
            throw Error(
                "Cannot get the parent of path [$path] because it does not exist in the root.`"
            )
        }
        return n as Ancestor
    }

    /**
     * Return the concatenated text string of a node's content.
     *
     * @param node The [Node] to read from.
     * @returns The text strings from each node.
     */
    override fun string(node: Node): String {
        return if (node is Text) {
            node.text
        } else {
            node as Ancestor
            // Children are joined by recursing through string().
            node.children.map { string(it) }.joinToString("")
        }
    }

    override fun texts(root: Node, options: NodeDescendantsOptions?): Sequence<Pair<Node, Path>> =
        sequence {
            for ((n, p) in nodes(root, options)) {
                if (n is Text) {
                    yield(Pair(n, p))
                }
            }
        }
}
