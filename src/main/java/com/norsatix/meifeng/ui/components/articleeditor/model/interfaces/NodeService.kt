package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

import com.norsatix.meifeng.ui.components.articleeditor.model.BaseEditorImpl
import java.util.Collections
import java.util.IdentityHashMap

/**
 * [Node] interface
 *
 * The [Node] interface contains static helpers that you can use to deal with
 * [Node] objects.
 */
object NodeService: NodeInterface {

    /**
     * Get the node at a location in a root node, asserting that it's an ancestor node.
     */
    override fun ancestor(root: Node, path: Path): Ancestor {
        val node = get(root, path)

        if (node is Text) {
            throw Error(("Cannot get the ancestor node at path [${path}] because it refers to a text node instead: ${node}"))
        }

        return node as Ancestor
    }

    /**
     * Return a sequence starting with the node ancestors of a location in a root node.
     */
    override fun ancestors(
        root: Node,
        path: Path,
        reverse: Boolean,
    ): Sequence<Pair<Ancestor, Path>> {
        return sequence {
            path.ancestors(reverse).forEach {
                yield(ancestor(root, it) to it)
            }
        }
    }

    /**
     * Get the node child of a node.
     */
    override fun child(root: Node, index: Int): Descendant {
        if (root is Text) {
            throw Error("Cannot get the child of a text node: ${root}")
        }

        if (root is Ancestor) {
            return (root as Ancestor).children[index]
        }

        throw Error(("Cannot get child at index ${index} in node: ${root}"))
    }

    /**
     * Return a sequence starting with the children of an ancestor node at a location.
     */
    override fun children(
        root: Node,
        path: Path,
        reverse: Boolean,
    ): Sequence<Pair<Descendant, Path>> {
        return sequence {
            val ancestor = ancestor(root, path)

            val list = ancestor.children
            // In reverse, iteration runs from size - 1 down to 0; an empty child list yields
            // nothing in either direction.
            var i = if (reverse) list.size - 1 else 0
            while (if (reverse) i >= 0 else i < list.size) {
                yield(child(ancestor, i) to path.concat(i))
                i = if (reverse) i - 1 else i + 1
            }
        }
    }

    /**
     * Return both the path to and the last common node in two paths.
     */
    override fun common(root: Node, path: Path, another: Path): Pair<Node, Path> {
        val p = path.common(another)
        val n = get(root, p)
        return n to p
    }

    /**
     * Get the node descendant of a node.
     */
    override fun descendant(root: Node, path: Path): Descendant {
        val node = get(root, path)

        // The editor root is the only node that is not a Descendant, so an empty path always fails
        // here.
        if (node is BaseEditor) {
            throw Error(("Cannot get the descendant node at path [${path}] because it refers to the root editor node instead: ${node}"))
        }

        return node as Descendant
    }

    /**
     * Return a sequence of all the descendant node entries of a root node.
     */
    override fun descendants(
        root: Node,
        options: NodeDescendantsOptions?,
    ): Sequence<Pair<Descendant, Path>> {
        return sequence {
            nodes(root, options).forEach {
                // The root comes first with the empty path and is not a descendant, so it is
                // skipped.
                if (!it.second.isEmpty()) {
                    yield(it.first as Descendant to it.second)
                }
            }
        }
    }

    /**
     * Return a sequence of all the element nodes in a root node.
     */
    override fun elements(
        root: Node,
        options: NodeDescendantsOptions?,
    ): Sequence<Pair<Element, Path>> {
        return sequence {
            nodes(root, options).forEach {
                if (it.first is Element) {
                    yield(it.first as Element to it.second)
                }
            }
        }
    }

    /**
     * Extract only Node properties from a node.
     */
    override fun extractProps(node: Node): Node {
        return if (node is Element) {
            // The result of this check is discarded; the same node is always returned as is.
            elementService.isAncestor(node)
            node
        } else {
            node
        }
    }

    /**
     * Return the first node at a location
     */
    override fun first(
        root: Node,
        path: Path
    ): Pair<Node, Path> {
        var p = Path(path.path)
        var n = get(root, p)

        // Follows child 0 at every level until a text node or a childless ancestor; e.g. path [1]
        // over [[t0, t1]] gives t0 at [1, 0].
        while (n !is Text) {
            n as Ancestor
            if (n.children.isNotEmpty()) {
                n = n.children[0]
                p = p.concat(0)
            } else {
                break
            }
        }

        return n to p
    }

    /**
     * Get the fragment at a given range.
     */
    override fun fragment(
        root: Node,
        range: Range
    ): List<Descendant> {
        if (root is Text) {
            throw Error("Cannot get a fragment starting from a root text node: ${root}")
        }

        // A copy of the tree to cut the fragment from: texts are trimmed and nodes removed in it,
        // never in the document passed in.
        fun copyOf(n: Descendant): Descendant = when (n) {
            is Text -> BaseText(n.text, n.attributes)
            is BlockQuoteElement -> n.copy()
            is BulletListElement -> n.copy()
            is CheckListItemElement -> n.copy()
            is ImageElement -> n.copy()
            is ParagraphElement -> ParagraphElement(n.align)
            else -> n
        }.apply { if (this is Element) { children = (n as Element).children.map(::copyOf).toMutableList(); attributes = DelegatingMap(n.attributes) } }
        val newRoot = BaseEditorImpl((root as Ancestor).children.map(::copyOf))
        // Start and end come out in document order, so start.offset and end.offset slice the first
        // and last leaf.
        val (start, end) = range.edges()
        // Nodes are walked in reverse so removing a child by index does not shift the indices of
        // entries still to be visited.
        val nodeEntries = nodes(
            root,
            NodeDescendantsOptions(
                reverse = true,
                pass = { (_, p) -> !range.includes(p) },
            ),
        )
        for ((_, p) in nodeEntries) {
            if (!range.includes(p)) {
                val parent = parent(newRoot, p)
                // Removing a node from its parent changes only the copy; root keeps its nodes.
                parent.children.removeAt(p.last())
            }

            // End is trimmed before start so that, when both edges share a leaf, end.offset still
            // counts from the original text start.
            if (p == end.path) {
                val leaf = leaf(newRoot, p) as BaseText
                leaf.text = leaf.text.substring(0, end.offset)
            }

            if (p == start.path) {
                val leaf = leaf(newRoot, p) as BaseText
                leaf.text = leaf.text.substring(start.offset)
            }

            if (newRoot is BaseEditor) {
                newRoot.apply {
                    newRoot as BaseEditorImpl
                    newRoot.selection = Range.zero
                }
            }
        }

        return newRoot.children

    }

    /**
     * Get the node at a specific path.
     */
    override fun get(root: Node, path: Path): Node {
        var node = root

        // Each index must be in bounds for the current node's children; a text node reached before
        // the path ends is an error too.
        for ((_, i) in path.withIndex()) {
            if (node is Text || (node as Ancestor).children.size <= i) {
                throw Error(("Cannot find a descendant at path [${path}] in node: ${root}"))
            } else {
                node = node.children[i]
            }
        }

        return node
    }

    /**
     * Check if a location has a node.
     */
    override fun has(
        root: Node,
        path: Path
    ): Boolean {
        var node = root

        // Same walk as get, but a missing step gives false instead of throwing.
        for (i in path) {
            if (node is Text || (node as Ancestor).children.size <= i) {
                return false
            } else {
                node = node.children[i]
            }
        }

        return true
    }

    /**
     * Check if a value is a `Node`.
     */
    override fun isNode(value: Any): Boolean {
        return value is Node
    }

    /**
     * Check if a value is a list of `Node` objects.
     */
    override fun isNodeList(value: Any): Boolean {
        return when(value) {
            !is Collection<*> -> false
            else -> IS_NODE_LIST_CACHE[value] ?: value.all {
                it != null && isNode(it)
            }
        }
    }

    /**
     * Return the last node at a location
     */
    override fun last(root: Node, path: Path): Pair<Node, Path> {
        var p = Path(path.path)
        var n = get(root, p)

        // Mirrors first but follows the last child each time; e.g. three children pick index 2.
        while (n !is Text) {
            n as Ancestor
            if (n.children.isNotEmpty()) {
                val i = n.children.size - 1
                n = n.children[i]
                p = p.concat(i)
            } else {
                break
            }
        }

        return n to p
    }

    /**
     * Get the node text node of a node.
     */
    override fun leaf(root: Node, path: Path): Text {
        val node = get(root, path)

        if (node !is Text) {
            throw Error("Cannot get the leaf node at path [${path}] because it refers to a non-leaf node: ${node}")
        }

        return node
    }

    /**
     * Return a sequence of the nodes at each level of a path in a root node.
     */
    override fun levels(root: Node, path: Path, reverse: Boolean?): Sequence<Pair<Node, Path>> {
        return sequence {
            path.levels(reverse ?: false).forEach {
                yield(get(root, it) to it)
            }
        }
    }

    /**
     * Check if a node's attributes equal the given props.
     */
    override fun matches(node: Node, props: Map<String, String>): Boolean {
        // Equality is on the whole attribute map, so extra attributes on the node make it fail to
        // match. The editor root has no attributes and never matches.
        return node is Descendant && node.attributes == props
    }

    /**
     * Return a sequence of all the nodes in a root node.
     */
    override fun nodes(
        root: Node,
        options: NodeDescendantsOptions?,
    ): Sequence<Pair<Node, Path>> {
        return sequence {
            val pass = options?.pass
            val reverse = options?.reverse == true
            val from = options?.from ?: Path.emptyPath
            val to = options?.to
            val visited = Collections.newSetFromMap(IdentityHashMap<Node, Boolean>())
            var path = Path.emptyPath
            var node = root

            // The range check runs before the root is yielded, so a root already outside "to"
            // produces nothing at all.
            if (to != null && if (reverse) path.isBefore(to) else path.isAfter(to)) {
                return@sequence
            }

            if (node !in visited) {
                yield(node to path)
            }

            // Depth-first walk: descend into children, else move to a sibling, else climb to the
            // parent; "visited" marks ancestors whose children were already entered so they are
            // not yielded or descended into twice.
            while (true) {
                var hasNext = false

                // parent logic
                if (node !in visited && node !is Text) {
                    val nonNullableNode = node as Ancestor

                    // When pass returns true for a node, that node is still yielded but its
                    // children are skipped.
                    if (
                        nonNullableNode.children.isNotEmpty() &&
                        (pass == null || !pass.invoke(node to path))
                    ) {
                        hasNext = true
                        visited += node

                        // if we're inside the from path range, we should override the index with
                        // the from path index that is at the appropriate depth
                        var i = if (reverse) nonNullableNode.children.size - 1 else 0
                        // While the current path is an ancestor of "from", the walk jumps straight
                        // to the child index on the way to "from"; e.g. from = [2, 1] starts at
                        // child 2 of the root, then child 1 of that node.
                        if (path.isAncestor(from)) {
                            i = from[path.size]
                        }

                        path = path.concat(i)
                        node = get(root, path)
                    }
                }

                // sibling logic
                if (!hasNext) {
                    // Reaching the empty root path again means the whole tree has been walked.
                    if (path.isEmpty()) break
                    else if (!reverse) {
                        val newPath = path.next()

                        if (has(root, newPath)) {
                            path = newPath
                            node = get(root, path)
                            hasNext = true
                        }
                    }
                }

                // ancestor logic
                if (!hasNext) {
                    // In reverse order the previous sibling is taken here; only at index 0 does
                    // the walk climb to the parent.
                    if (reverse && path.last() != 0) {
                        val newPath = path.previous()
                        path = newPath
                        node = get(root, path)
                    } else {
                        val newPath = path.parent()
                        path = newPath
                        node = get(root, path)
                        // The parent is marked visited so the next loop neither yields it again
                        // nor descends into it again.
                        visited += node
                    }
                }

                // Reverse walks stop once the path is before "to"; forward walks stop once it is
                // after "to".
                if (to != null && if (reverse) path.isBefore(to) else path.isAfter(to)) {
                    break
                }

                if (node !in visited) {
                    yield(node to path)
                }
            }
        }
    }

    /**
     * Get the parent of a node.
     */
    override fun parent(
        root: Node,
        path: Path
    ): Ancestor {
        // The parent of the empty path is not defined here; callers pass a path with at least one
        // index.
        val node = get(root, path.parent())
        if (node is Text) {
            throw Error(("Cannot get the parent of path [${path}] because it does not exist in the root.`"))
        }
        return node as Ancestor
    }

    /**
     * Get the string content of a node
     */
    override fun string(node: Node): String {
        return if (node is Text) {
            node.text
        } else {
            node as Ancestor
            // Children are joined by recursing into string.
            node.children.map {
                string(it)
            }.joinToString("")
        }
    }

    /**
     * Return a sequence of all the text node entries of a root node.
     */
    override fun texts(
        root: Node,
        options: NodeDescendantsOptions?,
    ): Sequence<Pair<Node, Path>> {
        return sequence {
            nodes(root, options).forEach {
                if (it.first is Text) {
                    yield(it.first to it.second)
                }
            }
        }
    }

}
