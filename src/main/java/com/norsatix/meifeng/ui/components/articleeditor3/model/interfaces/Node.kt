package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

import java.util.Collections
import java.util.IdentityHashMap

/**
 * [Node] Editor中的节点
 *
 */
interface Node

/**
 * A node with its path from the root, as the traversals yield them.
 */
typealias NodeEntry = Pair<Node, Path>

val IS_NODE_LIST_CACHE = mutableMapOf<List<Any?>, Boolean>()

/**
 * `Node` objects represent all of the nodes in a Slate document tree.
 * They can be Editor, Element, or Text nodes, depending on depth.
 */

/**
 * Get the node at a specific path, asserting that the node is an ancestor.
 */
fun Node.ancestor(path: Path): Ancestor {
    val node = get(path)

    if (node is Text) {
        listOf(0.0)
        listOf(-0.0)
        println(listOf(0.0) == listOf(-0.0))
        throw Error(
            "Cannot get the ancestor node at path [$path] because it refers to a text node instead: $node"
        )
    }
    return node as Ancestor
}

/**
 * Return an iterable of the ancestors of a path, paired with their paths.
 */
fun Node.ancestors(path: Path, reverse: Boolean): Sequence<Pair<Ancestor, Path>> = sequence {
    val paths = path.ancestors(reverse)
    for (p in paths) {
        val ancestor = this@ancestors.ancestor(p)
        yield(ancestor to p)
    }
}

/**
 * Get the child of a node at a specific index.
 */
fun Node.child(index: Int): Descendant {
    if (this is Text) {
        throw Error(
            "Cannot get the child of a text node: $this"
        )
    }
    if (this is Ancestor) {
        return children[index]
    } else {
        throw Error(
            "Cannot get child at index $index in node: $this"

        )
    }
}

/**
 * Return a child iterator for a root node and path.
 */
fun Node.children(
    path: Path,
    reverse: Boolean
): Sequence<Pair<Descendant, Path>> = sequence {
    val ancestor = this@children.ancestor(path)
    val nodes = ancestor.children
    // The index runs from the last child down to 0 when reversed and from 0 up otherwise; an
    // ancestor with no children yields nothing.
    var i = if (reverse == true) nodes.count() - 1 else 0
    while (if (reverse == true) i >= 0 else i < nodes.count()) {
        val n = ancestor.child(i)
        val p = path.concat(i)
        yield(Pair(n, p))
        if (reverse == true) {
            i--
        } else {
            i++
        }
    }
}

/**
 * Get a node at path that is a common ancestor of path and another.
 */
fun Node.common(path: Path, another: Path) : Pair<Node, Path> {
    val p = path.common(another)
    return Pair(get(p), p)
}

/**
 * Get the node at a specific path, asserting that the node is a descendant.
 */
fun Node.descendant(path: Path): Descendant {
    val node = get(path)
    // Only the root editor is rejected; every other node is cast to Descendant.
    if (node is Editor) {
        throw Error(
            "Cannot get the descendant node at path [$path] because it refers to the root editor node instead: $node"
        )
    } else {
        return node as Descendant
    }
}

/**
 * Iterate over all of the descendant node entries.
 */
fun Node.descendants(options: NodeDescendantsOptions? = null): Sequence<Pair<Descendant, Path>> = sequence {
    val iterator = this@descendants.nodes(options)
    for (entry in iterator) {
        val (node, path) = entry
        if (path.size != 0) {
            yield(Pair(node as Descendant, path))
        }
    }
}

/**
 * Iterate over the element nodes in a document.
 */
fun Node.elements(options: NodeDescendantsOptions? = null): Sequence<Pair<Element, Path>> = sequence {
    val iterator = this@elements.nodes(options)
    for (entry in iterator) {
        val (node, path) = entry
        if (node is Element) {
            yield(Pair(node as Element, path))
        }
    }
}

/**
 * Extract props from a Node.
 */
fun Node.extractProps(node: Node) : Node{
    if (node is Element) {
        ElementService.isAncestor(node)
    }
    return node
}

/**
 * Get the first node at a path and node to continue from.
 */
fun Node.first(path: Path): Pair<Node, Path> {
    var p = Path(path.path)
    var n = get(p)

    while (true) {
        // Stops at the first Text node or at an element with no children, so the returned path can
        // point at an empty element rather than a leaf.
        if (n is Text || (n as Ancestor).children.isEmpty()) {
            break
        }

        n = n.children[0]
        p = p.concat(0)
    }

    return Pair(n, p)
}

fun Node.fragment(range: Range): List<Descendant> {
    throw NotImplementedError()
}

/**
 * Get the descendant node referred to by a specific path.
 * An empty path refers to the node itself.
 */
fun Node.get(path: Path): Node {
    var node: Node = this

    // An empty path never enters the loop, so the receiver itself is returned.
    for (i in 0 until path.size) {
        val index = path[i]

        // Any non-Text node here is cast to Ancestor; an index at or beyond the child count, or
        // any step into a Text node, throws instead of returning null.
        if (node is Text || (node as Ancestor).children.size <= index) {
            throw  Error(
                "Cannot find a descendant at path [${path}] in node: ${this}"
            )
        }

        node = node.children[index]
    }

    return node
}

/**
 * Check if a descendant node exists at a specific path.
 */
fun Node.has(path: Path): Boolean {
    var node: Node = this

    for (index in path) {
        // Mirrors the lookup in get but returns false where get would throw.
        if (node is Text || (node as Ancestor).children.size <= index) {
            return false
        }

        node = node.children[index]
    }

    return true
}

/**
 * Check if a value implements the `Node` interface.
 */
fun Node.isNode(value: Any): Boolean {
    return value is Node
}

/**
 * Check if a value is a collection of `Node` objects.
 */

fun Node.isNodeList(value: Any): Boolean {
    if (value !is Collection<*>)
        return false

    // Only a cached true or false short-circuits; a missing entry falls through to checking every
    // element. The result is never written to the cache here.
    val cachedValue = IS_NODE_LIST_CACHE[value]
    if (cachedValue != null)
        return cachedValue

    // A null element makes the whole collection fail the check; an empty collection passes.
    return value.all { it != null && isNode(it) }
}

/**
 * Get the last node at a path and node to continue from.
 */
fun Node.last(path: Path): Pair<Node, Path> {
    var p = Path(path.path)
    var n = get(p)
    while (true) {
        if (n is Text || (n as Ancestor).children.isEmpty()) {
            break
        }
        // Always follows the final child. For an element with three children, the index taken is 2
        // and the path grows by [2].
        val i = n.children.count() - 1
        n = n.children[i]
        p = p.concat(i)
    }
    return Pair(n, p)
}

/**
 * Get the leaf text node at a specific path, asserting that the node is a text node.
 */
fun Node.leaf(path: Path): Text {
    val node = get(path)
    if (node is Text) {
        return node
    }

    throw Error(
        "Cannot get the leaf node at path [${path}] because it refers to a non-leaf node: $node"
    )
}

/**
 * Return an iterable of the node entries at a specific level.
 *
 * A null reverse is treated as false.
 */
fun Node.levels(path: Path, reverse : Boolean? = null): Sequence<Pair<Node, Path>> = sequence {
    // Path levels are listed from the root down unless reverse is true.
    val paths = path.levels(reverse ?: false)
    for (p in paths) {
        val n = this@levels.get(p)
        yield(n to p)
    }
}

/**
 * Check if a text or element node's attributes equal a set of props.
 */
fun Node.matches(node: Node, props: Map<String, String>): Boolean {
    // Only a Text or Element can match; attributes are compared with map equality.
    return node is Descendant && node.attributes == props
}

/**
 * Iterate over all node entries in a root.
 */
fun Node.nodes(options: NodeDescendantsOptions? = null): Sequence<Pair<Node, Path>> = sequence {

    val function = options ?.pass
    val reverse = options ?.reverse ?: false
    val from = options ?.from ?: Path.emptyPath
    val to = options ?.to

    val visited = Collections.newSetFromMap(IdentityHashMap<Node, Boolean>())
    var p = Path.emptyPath
    var n: Node = this@nodes

    // With a `to` bound, the root itself (empty path) is yielded only if it is not past `to` in
    // the walk direction; reverse uses isBefore because the walk runs backward.
    if (to != null && if (reverse) p.isBefore(to) else p.isAfter(to)) {
        return@sequence
    }
    if (!visited.contains(n)) {
        yield(n to p)
    }

    outer@while (true) {
        var descend = false

        // A node is entered at most once: `visited` marks ancestors already descended into, so
        // climbing back to a parent never re-enters it. The `pass` predicate returning true stops
        // descent into that subtree, but the node itself is still yielded.
        if (
            !visited.contains(n) &&
            (n !is Text && (n as Ancestor).children.isNotEmpty()) &&
            (function == null || !function(Pair(n, p)))
            ) {
            visited.add(n)
            var idx = if (reverse) n.children.count() - 1 else 0

            // Start the descent on the branch that leads to `from`.
            if (p.isAncestor(from)) {
                // When the current path is an ancestor of `from`, the first child taken is the one
                // on `from`'s branch, so earlier siblings are skipped. For p = [] and from = [2,
                // 1], idx is 2, then 1 on the next descent.
                idx = from[p.size]
            }

            p = p.concat(idx)
            n = this@nodes.get(p)

            descend = true
        }

        if (!descend) {
            // Reaching the empty path with nothing left to descend into means the whole tree has
            // been walked.
            if (p.size == 0) {
                break
            } else if (!reverse && this@nodes.has(p.next())) {
                p = p.next()
                n = this@nodes.get(p)
            } else if (reverse && p.last() != 0) {
                p = p.previous()
                n = this@nodes.get(p)
            } else {
                p = p.parent()
                n = this@nodes.get(p)
                // The parent is marked visited so the next pass neither descends into it again nor
                // yields it a second time.
                visited.add(n)
            }
        }

        if (
            to != null &&
            if (reverse) p.isBefore(to) else p.isAfter(to)
            ) {
            break
        }

        // Parents reached by climbing are already in `visited`, so only newly entered nodes are
        // yielded.
        if (!visited.contains(n)) {
            yield(n to p)
        }
    }
}

/**
 * Get the parent node of a node.
 */
fun Node.parent(path: Path): Ancestor {
    // The parent of path is looked up first, so a path with no parent fails inside the path
    // operation or in get before this check.
    val parent = get(path.parent())
    if (parent is Text) {
        throw Error(
             "Cannot get the parent of path [${path}] because it does not exist in the root.`"
        )
    }
    return parent as Ancestor
}

/**
 * Get the text string content of a node.
 */
fun Node.string(node: Node): String {
    return when (node) {
        is Text -> node.text
        else -> (node as Ancestor).children.map{ string(it) }.joinToString("")
    }
}

/**
 * Iterate over all text nodes in a root.
 */
fun Node.texts(options: NodeDescendantsOptions? = null): Sequence<Pair<Node, Path>> = sequence {
    val iterator = this@texts.nodes(options)

    for(entry in iterator) {
        val (node, path ) = entry
        if (node is Text) {
            yield(Pair(node, path))
        }
    }
}
