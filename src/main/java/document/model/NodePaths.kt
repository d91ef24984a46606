/*
 * Extension functions that walk a node tree along a path of child indices. getNodeAt and hasNodeAt
 * step down from the receiver one index at a time; when a leaf or an out-of-range index stops the
 * walk, the first throws and the second returns false. The editor helpers build on getNodeAt to
 * fetch a leaf or a parent, or to descend from a resolved path to its first or last leaf.
 */
package document.model

import bridge.ActionBridge
import app.editor2.BaseEditorImpl
import kotlin.Error

val rootIndex: Int = 0

/**
 * An empty path returns the receiver itself. Example: path [1,0] takes children[1], then that
 * node's children[0].
 */
fun Node.getNodeAt(path: Path2): Node {
    var n: Node = this
    var i = 0
    val __size = path.size
    while (i < __size) {
        // Indexed access needs PathRoot, so a Path2 of any other kind fails this cast.
        val j = (path as PathRoot)[i]

        if (n is BaseText) {
            throw Error("Cannot find a descendant at path [$path] in node: $this")
        } else {
            if ((n as Ancestor).children.size > j) {
                n = n.children[j]
            } else {
                throw Error("Cannot find a descendant at path [$path] in node: $this")
            }
        }

        i++
    }

    return n
}

fun BaseEditorImpl.getLeafAt(path: Path2): BaseText {
    val n = getNodeAt(path)

    if (n !is BaseText) {
        throw Error("Cannot get the leaf node at path [$path] because it refers to a non-leaf node: $n")
    }

    return n
}

/**
 * Looks up path.parent() and throws if that position holds a leaf.
 */
fun BaseEditorImpl.getParentAt(path: Path2): Ancestor {
    val n = getNodeAt(path.parent())

    if (n is BaseText) {
        throw Error("Cannot get the parent of path [$path] because it does not exist in the root.`")
    }

    return n as Ancestor
}

/**
 * Resolves the path through ActionBridge, then follows child 0 at each level until it reaches a
 * BaseText or an Ancestor with no children. Example: starting at [2], with a leaf two levels down
 * the first-child chain, the result is [2,0,0].
 */
fun BaseEditorImpl.resolveFirstLeaf(path: Path2): Pair<Node, Path2> {
    var startPath = ActionBridge.resolvePath(path)
    var node = getNodeAt(startPath)
    // The following variable is defined in order to provide the smart cast as we do this loop
    var startNode = node

    while (startNode !is BaseText && (startNode as Ancestor).children.isNotEmpty()) {
        node = (startNode as Ancestor).children[0]
        startPath = startPath.append(0)

        startNode = node
    }

    return Pair(node, startPath)
}

/**
 * Mirrors resolveFirstLeaf but takes the last child at each level; for three children the appended
 * index is 2.
 */
fun BaseEditorImpl.resolveLastLeaf(path: Path2): Pair<Node, Path2> {
    var startPath = ActionBridge.resolvePath(path)
    var node = getNodeAt(startPath)
    // The following variable is defined in order to provide the smart cast as we do this loop
    var startNode = node

    while (startNode !is BaseText && (startNode as Ancestor).children.isNotEmpty()) {
        val i = (startNode as Ancestor).children.size - 1
        node = (startNode as Ancestor).children[i]

        startPath = startPath.append(i)
        startNode = node
    }

    return Pair(node, startPath)
}

/**
 * The same walk as getNodeAt, but it returns false instead of throwing; an empty path is always
 * true.
 */
fun Node.hasNodeAt(path: Path2): Boolean {
    var node: Node = this

    var i = 0
    val __size = path.size
    while (i < __size) {
        val j = (path as PathRoot)[i]

        if (node is BaseText) {
            return false
        } else {
            if ((node as Ancestor).children.size > j) {
                node = node.children[j]
            } else {
                return false
            }
        }

        i++
    }

    return true
}
