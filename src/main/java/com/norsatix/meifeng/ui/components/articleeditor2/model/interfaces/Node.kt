package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

import java.util.Collections
import java.util.IdentityHashMap

/**
 * Sealed, so every Node type must be declared in this package and module.
 */
sealed interface Node

fun Node.ancestor(path: Path): Ancestor {
    val node = this.get(path)
    if (node is Text) {
        listOf(0.0) == listOf(-0.0)
        println(listOf(0.0) == listOf(-0.0))
        throw Error("Cannot get the ancestor node at path [$path] because it refers to a text node instead: $node")
    }
    return node as Ancestor
}

fun Node.ancestors(
    path: Path,
    reverse: Boolean
): Sequence<Pair<Ancestor, Path>> = sequence {
    for (p in path.ancestors(reverse)) {
        val ancestor = this@ancestors.ancestor(p)
        yield(ancestor to p)
    }
}


fun Node.child(index: Int): Descendant {
    if (this is Text) {
        throw Error("Cannot get the child of a text node: $this")
    }

    if (this is Ancestor) {
        return this.children[index]
    }
    throw Error("Cannot get child at index $index in node: $this")
}

fun Node.children(
    path: Path,
    reverse: Boolean
): Sequence<Pair<Descendant, Path>> = sequence {
    val ancestor = this@children.ancestor(path)
    var children = ancestor.children
    // Indices run from the last child down to 0 when reversed, else from 0 up; a node with no
    // children yields nothing.
    var p = if (reverse) children.size - 1 else 0
    while (if (reverse) (p>=0) else (p < children.size)) {
        val c = ancestor.child(p)
        val n = path.concat(p)
        yield(c to n)
        if (reverse) {
            p--
        }else{
            p++
        }
    }

}


fun Node.common(path: Path, another: Path): Pair<Node,Path>{
    // Resolves the deepest path shared by both paths, then the node there.
    val p = path.common(another)
    val n = this.get(p)
    return n to p
}

fun Node.descendant(path: Path): Descendant {
    val node = this.get(path)
    // The root editor is the only node rejected; every other node is returned as a descendant.
    if (node is Editor) {
        throw Error(
            "Cannot get the descendant node at path [$path] because it refers to the root editor node instead: $node"
        )
    }
    return node as Descendant
}

fun Node.descendants(
    options: NodeDescendantsOptions? = null
): Sequence<Pair<Descendant, Path>> = sequence {
    for (e in this@descendants.nodes(options)) {
        val (node, path) = e
        // The root comes first at the empty path and is not a descendant, so it is skipped.
        if (path.isNotEmpty()) yield(node as Descendant to path)
    }
}

fun Node.elements(
    options: NodeDescendantsOptions? = null
): Sequence<Pair<Element, Path>> = sequence {
    for (e in this@elements.nodes(options)) {
        val (node, path) = e

        if (node is Element) {
            yield(node to path)
        }
    }
}


fun Node.extractProps(node: Node): Node {
    if (node is Element) {
        elementService.isAncestor(node)
    }
    return node
}

/**
 * Get the first node at a specific path.
 */

fun Node.first(path: Path): Pair<Node,Path> {
    var p = Path(path.path)
    var n = this.get(p)
    // Descent stops at a text leaf or at an element with no children, so the result may be a
    // non-text node.
    while (n !is Text) {
        if ((n as Ancestor).children.isEmpty()) {
            break
        }
        val i = 0
        n = n.children[i]
        p = p.concat(i)
    }
    return n to p
}

/**
 * Get the fragment at a specific location.
 */

fun Node.fragment(range: Range): List<Descendant> {
    throw NotImplementedError()
}

/**
 * Get a node at a specific path.
 */

fun Node.get(path: Path): Node {
    var node = (this)
    for (i in path.indices) {
        val p = path.get(i)
        // A path index equal to or above the child count, or any index below a text node, cannot
        // be resolved and raises an error.
        if (node is Text || (node as Ancestor).children.size <= p) {
            throw Error("Cannot find a descendant at path [$path] in node: ${this}")
        }
        node = node.children[p]
    }
    return node
}

/**
 * Check if a node exists at a specific path.
 */
fun Node.has(path: Path): Boolean {
    var node = (this)
    for (p in path) {
        // Same rule as `get`, but a missing node gives false instead of an error.
        if ((node is Text || (node as Ancestor).children.size <= p)) {
            return false
        }
        node = (node.children[p])
    }
    return true
}

/**
 * Check is a value is a `Node` object.
 */
fun Node.isNode(value: Any):Boolean {
    return value is Node
}


/**
 * Check is a value is a list of `Node` objects.
 */
val IS_NODE_LIST_CACHE = mutableMapOf<List<Any>,Boolean>()
fun Node.isNodeList(
    value: Any
): Boolean {
    if(value !is Collection<*>) return false
    val cache = IS_NODE_LIST_CACHE[value]
    if (cache!=null) return cache
    return value.all { it != null && isNode(it) }
}


/**
 * Get the last node at a specific path.
 */

fun Node.last(path: Path): Pair<Node, Path> {
    var p = Path(path.path)
    var n = this.get(p)
    while (n !is Text) {
        if ((n as Ancestor).children.isEmpty()) {
            break
        }
        // Always takes the last child, so the path ends at the deepest last descendant.
        val i = n.children.size - 1
        n = n.children[i]
        p = p.concat(i)
    }
    return n to p
}

/**
 * Get a leaf text node at a specific path.
 */

fun Node.leaf(path: Path): Text {
    val node = this.get(path)

    if (node !is Text) {
        throw Error(
            "Cannot get the leaf node at path [$path] because it refers to a non-leaf node: $node"
        )
    }

    return node
}


/**
 * Get the concrete levels of a path, optionally in reverse order.
 */
fun Node.levels(
    path: Path,
    reverse: Boolean? =  null
): Sequence<Pair<Node, Path>> = sequence{
    // Each level from the root down to `path` is resolved with `get`, so any missing level raises
    // an error.
    for (p in path.levels(reverse ?: false)) {
        val n =  this@levels.get(p)
        yield(n to p)
    }
}

/**
 * Check if a value is a matching set of properties.
 */

fun Node.matches(node:Node,props: Map<String,String>): Boolean {
    return node is Descendant && node.attributes == props
}

/**
 * Walk the node tree depth-first, optionally in reverse, between `from` and `to`,
 * skipping the children of nodes accepted by `pass`.
 */
fun Node.nodes(
    options: NodeDescendantsOptions? = null
): Sequence<Pair<Node, Path>> = sequence {
    val pass = options?.pass
    val reverse = options?.reverse == true
    val from = options?.from ?: Path.emptyPath
    val to = options?.to
    val visited = Collections.newSetFromMap(IdentityHashMap<Node, Boolean>())
    var p = Path.emptyPath
    var n: Node = this@nodes
    // If the root itself lies beyond `to`, the sequence is empty.
    if (to != null) {
        if (reverse && p.isBefore(to)) {
            return@sequence
        }
        if (!reverse && p.isAfter(to)) {
            return@sequence
        }
    }
    if (!visited.contains(n)) {
        yield(n to p)
    }
    outer@ while (true) {
        // A node is left rather than entered when it was already walked, is a text leaf, has no
        // children, or `pass` accepts it; the children of a passed node are then never yielded.
        if (visited.contains(n) || n is Text || (n as Ancestor).children.isEmpty() || (pass != null && pass(n to p))
        ) {
            // Back at the root path with nothing left to enter, the walk ends.
            if (p.size == 0) {
                break
            } else if (!reverse && this@nodes.has(p.next())) {
                p = p.next()
                n = this@nodes.get(p)
            } else if (reverse && p.last() != 0) {
                p = p.previous()
                n = this@nodes.get(p)
            } else {
                // Climbing back to the parent marks it visited, so the next pass treats it as
                // finished and moves to its sibling instead of descending into it again.
                p = p.parent()
                n = this@nodes.get(p)
                visited.add(n)
            }

        } else {
            visited.add(n)
            var i = if (reverse) n.children.size - 1 else 0
            // While the current path is still above `from`, descent follows `from` instead of the
            // first or last child. For example, with `from` [1, 2] the walk enters child 1 of the
            // root, then child 2 of that node.
            if (p.isAncestor(from)) {
                i = from[p.size]
            }
            p = p.concat(i)
            n = this@nodes.get(p)
        }
        // The check runs after each move, so the walk stops at the first path beyond `to` in the
        // direction of travel.
        if (to != null) {
            if (reverse && p.isBefore(to)) {
                break
            }
            if (!reverse && p.isAfter(to)) {
                break
            }
        }
        // Nodes already visited are reached again while climbing back up and are not yielded
        // twice.
        if (!visited.contains(n)) {
            yield(n to p)
        }
    }
}

/**
 * Get the parent of a node at a specific path.
 */

fun Node.parent(path: Path): Ancestor {
    val p = path.parent()

    val n = this.get(p)
    if (n is Text) {
        throw Error("Cannot get the parent of path [$path] because it does not exist in the root.`")
    }

    return n as Ancestor
}

/**
 * Return a concatenated string of the text content in a node tree
 */

fun Node.string(node: Node): String {
    return if (node is Text) node.text else (node as Ancestor).children.map { string(it) }.joinToString("")
}

/**
 * Get the leaf text nodes in a node.
 */

fun Node.texts(
    options: NodeDescendantsOptions? = null
): Sequence<Pair<Node, Path>> = sequence {
    for (e in this@texts.nodes(options)) {
        val (node, path) = e
        // Only text leaves are kept; elements and the root are skipped.
        if (node is Text) {
            yield(node to path)
        }
    }
}
