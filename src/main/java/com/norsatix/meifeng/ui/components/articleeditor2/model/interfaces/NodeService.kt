package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

import java.util.Collections
import java.util.IdentityHashMap

internal object NodeService : NodeInterface {

    /**
     * Get the node at a specific path and asserts that it's an ancestor node
     */
    override fun ancestor(root: Node, path: Path): Ancestor {
        val node = get(root, path)
        if (node is Text) throw Error("Cannot get the ancestor node at path [${path}] because it refers to a text node instead: ${node}")
        return node as Ancestor
    }

    /**
     * Returns a sequence of all the ancestor nodes above a specific path.
     *
     * The levels are traversed in sorted order by the path length, from top to
     * bottom. When the reverse option is set, the traversal is reversed.
     */
    override fun ancestors(root: Node, path: Path, reverse: Boolean): Sequence<Pair<Ancestor, Path>> = sequence {
        path.ancestors(reverse).forEach { ancestorPath ->
            yield(Pair(ancestor(root, ancestorPath), ancestorPath))
        }
    }

    override fun child(root: Node, index: Int): Descendant {
        if (root is Text) throw Error("Cannot get the child of a text node: ${root}")
        if (root !is Ancestor) throw Error("Cannot get child at index ${index} in node: ${root}")
        return root.children[index]
    }

    /**
     * Returns a sequence of all the child nodes of an ancestor node.
     *
     * When the reverse option is set, the traversal is reversed.
     */
    override fun children(root: Node, path: Path, reverse: Boolean): Sequence<Pair<Descendant, Path>> = sequence {
        val ancestorNode = ancestor(root, path)
        val list = ancestorNode.children
        val len = list.size
        // Walks from index 0 up, or from size - 1 down when reverse is set; an empty children list
        // yields nothing in either direction.
        var ni = if (reverse) len - 1 else 0
        // loop condition
        val isEnd: (ni: Int) -> Boolean = { ni: Int -> if (reverse) ni >= 0 else ni < len }
        // step
        val step = { if (reverse) ni-- else ni++ }
        while (isEnd(ni)) {
            val descendant: Descendant = child(ancestorNode, ni)
            val childPath: Path = path.concat(ni) // [...ancestorPath, ni]
            yield(Pair(descendant, childPath))
            step()
        }
    }

    override fun common(root: Node, path: Path, another: Path): Pair<Node, Path> {
        // Takes the longest shared prefix of both paths, for example [0, 1, 2] and [0, 1, 5] share
        // [0, 1], and returns the node found there.
        val p = path.common(another);
        val n = get(root, p)
        return Pair(n, p);
    }

    /**
     * Get the node at a specific path and asserts that it's a descendant node.
     */
    override fun descendant(root: Node, path: Path): Descendant {
        val node = get(root, path)
        // The root editor is the only Node that is not a Descendant, so it is rejected before the
        // cast.
        if (node is Editor) {
            throw Error(
                "Cannot get the descendant node at path [${path}] because it refers to the root editor node instead: ${node}"
            )
        }
        return node as Descendant
    }

    /**
     * Returns a sequence of all the descendant node entries inside a root node.
     */
    override fun descendants(root: Node, options: NodeDescendantsOptions?): Sequence<Pair<Descendant, Path>> = sequence {
        // 迭代nodes
        nodes(root, options).forEach { (node, path) ->
            // The root comes first at the empty path and is not a descendant, so it is skipped.
            if (path.isNotEmpty()) yield(Pair(node as Descendant, path))
        }
    }

    /**
     * Returns a sequence of all element nodes inside a root node.
     */
    override fun elements(root: Node, options: NodeDescendantsOptions?): Sequence<Pair<Element, Path>> = sequence {
        // 迭代nodes
        nodes(root, options).forEach { (node, path) ->
            if (node is Element) {
                yield(Pair(node, path))
            }
        }
    }

    override fun extractProps(node: Node): Node {
        if (node is Element) {
            elementService.isAncestor(node)
        }
        return node
    }

    override fun first(root: Node, path: Path): Pair<Node, Path> {
        var p = Path(path.path)
        var n = get(root, p)
        // Follows child 0 at each level until it reaches a text node or an ancestor with no
        // children. For a root of [[t0, t1], t2] and an empty path, the result is t0 at [0, 0].
        while (n !is Text) {
            val n_ = n as Ancestor // Cannot smart cast n since mutable
            if (n_.children.isEmpty()) {
                break;
            }
            n = n_.children[0];
            p = p.concat(0)
        }
        return Pair(n, p)
    }

    override fun fragment(root: Node, range: Range): List<Descendant> {
        // To Impl
        TODO()
    }

    /**
     * Get a node for a path from the root.
     */
    override fun get(root: Node, path: Path): Node {
        // An empty path returns root itself; each index descends one level and must be below that
        // ancestor's child count.
        var n = root as Node
        val size = path.size();
        for (i in 0 until size) {
            val p = path[i];
            when (n) {
                is Text -> throw Error("Cannot find a descendant at path [${path}] in node: ${root}")
                else -> {
                    val n_ = n as Ancestor
                    // Only indexes past the end are checked here; a negative index reaches the
                    // list access and fails there.
                    if (p >= n_.children.size) {
                        throw Error("Cannot find a descendant at path [${path}] in node: ${root}")
                    }
                    n = n_.children[p]
                }
            }
        }
        return n
    }

    /**
     * Check if a path exists in a value.
     */
    override fun has(root: Node, path: Path): Boolean {
        var n: Node = root
        // Mirrors get, but reports false instead of throwing when a text node or an out-of-range
        // index is reached.
        for (i in path) {
            when (n) {
                is Text -> return false
                else -> {
                    val n_ = n as Ancestor // Cannot smart cast n since mutable
                    if (i >= n_.children.size) return false
                    n = n_.children[i]
                }
            }
        }
        return true
    }

    /**
     * Check if a value implements the [Node] interface.
     */
    override fun isNode(value: Any): Boolean {
        return (value is Node)
    }

    override fun isNodeList(value: Any): Boolean {
        if (value !is Collection<*>) return false
        val cached = IS_NODE_LIST_CACHE.get(value)
        // The cache is only read here, and the result computed below is never stored.
        if (cached != null) return cached
        // Null entries count as valid, so a list holding nulls and nodes still passes.
        val result = value is Collection<*> && value.all { v -> v == null || isNode(v) }
        return result
    }

    /**
     * Get the last node at a given path.
     */
    override fun last(root: Node, path: Path): Pair<Node, Path> {
        var p = Path(path.path)
        var n = get(root, p)
        // Same descent as first but follows the last child; for [[t0, t1], t2] and an empty path,
        // this gives t2 at [1].
        while (n !is Text) {
            val n_ = n as Ancestor
            if (n_.children.isEmpty()) {
                break
            }
            p = p.concat(n_.children.size - 1) // [...p, n.children.length - 1]
            n = n_.children[n_.children.size - 1]
        }
        return Pair(n, p)
    }

    /**
     * Get the leaf text node from a root.
     */
    override fun leaf(root: Node, path: Path): Text {
        val node = get(root, path)
        if (node !is Text) {
            throw Error("Cannot get the leaf node at path [${path}] because it refers to a non-leaf node: ${node}")
        }
        return node
    }

    /**
     * Returns a sequence of the nodes in a branch of the tree, from a specific path.
     */
    override fun levels(root: Node, path: Path, reverse: Boolean?): Sequence<Pair<Node, Path>> = sequence {
        path.levels(reverse ?: false).forEach { levelPath ->
            val node = get(root, levelPath)
            yield(Pair(node, levelPath))
        }
    }

    /**
     * Check if a node matches a set of props.
     */
    override fun matches(node: Node, props: Map<String, String>): Boolean {
        // A text or element matches when its attributes equal props exactly, so extra or missing
        // keys fail; the editor root, which has none, never matches.
        return node is Descendant && node.attributes == props
    }

    /**
     * Returns a sequence of all the node entries of a root node.
     */
    override fun nodes(root: Node, options: NodeDescendantsOptions?): Sequence<Pair<Node,Path>> = sequence {
        val pass = options?.pass
        val reverse = options?.reverse == true
        val from = options?.from ?: Path.emptyPath
        val to = options?.to
        val visited: MutableSet<Node> = Collections.newSetFromMap(IdentityHashMap())
        var p = Path.emptyPath
        var n = root
        // The root path is compared against to before anything is yielded, so a to that the root
        // path already lies beyond gives an empty sequence.
        if (to != null && if (reverse) p.isBefore(to) else p.isAfter(to)) {
            return@sequence
        }
        if(!visited.contains(n)) yield(Pair(n, p))
        // Depth-first walk: descend into the first (or last, when reversed) child, otherwise move
        // to the next or previous sibling, otherwise climb to the parent. The root has already
        // been yielded, so each pass yields only nodes not yet visited.
        while (true) {
            var doWhileCondition1 = false
            run {
                if (visited.contains(n)) return@run
                when (n) {
                    is Text -> return@run
                    else -> {
                        val n_ = n as Ancestor
                        // Empty ancestors and nodes the pass predicate accepts are treated as
                        // leaves, so the walk never enters their children.
                        if (n_.children.isEmpty() || (pass != null && pass(Pair(n, p)))) return@run
                        // Marks the node as entered; when the walk climbs back up to it, the
                        // visited check stops it being yielded or descended into a second time.
                        visited.add(n)
                        var ni: Int
                        ni = if (reverse) n_.children.size - 1 else 0
                        // While the current path is still an ancestor of from, jump straight to
                        // from's index at this depth, so the walk starts at from instead of the
                        // first or last child.
                        if (p.isAncestor(from)) {
                            ni = from[p.size()];
                        }
                        p = p.concat(ni)
                        n = get(root, p)
                        doWhileCondition1 = true;
                    }
                }
            }
            if (!doWhileCondition1) {
                // Climbing back up has reached the root, so the whole tree has been walked.
                if (p.size() == 0) {
                    break
                }
                // set when a following sibling exists and has been moved to
                var movedToNext = false
                if(!reverse) {
                    val newPath = p.next()
                    if (has(root, newPath)) {
                        p = newPath
                        n = get(root, p)
                        movedToNext = true
                    }
                }
                if (!movedToNext) {
                    // When reversed, the walk steps to the previous sibling unless it is already
                    // at index 0. Index 0 has no earlier sibling, so it climbs to the parent.
                    if (reverse && p.last() != 0) {
                        p = p.previous()
                        n = get(root, p)
                    } else {
                        p = p.parent()
                        n = get(root, p)
                        // The parent was yielded before its children, so marking it visited keeps
                        // the climb from yielding it again or descending into it a second time.
                        visited.add(n)
                    }
                }
            }

            // Stops as soon as the walk passes to, compared in walk direction, so to itself is
            // still yielded but nothing after it.
            if(to != null && if (reverse) p.isBefore(to) else p.isAfter(to)) {
                break
            }
            if(!visited.contains(n)) yield(Pair(n, p))
        }
    }

    override fun parent(root: Node, path: Path): Ancestor {
        // Uses the parent of the given path; that parent must exist in root, or get throws first.
        val newPath = path.parent()
        val node = get(root, newPath)
        if (node is Text) {
            throw Error("Cannot get the parent of path [$path] because it does not exist in the root.`")
        }
        return node as Ancestor
    }

    /**
     * Get the text of a text node, or the joined text content of an
     * ancestor node's children.
     */
    override fun string(node: Node): String {
        return when (node) {
            is Text -> node.text
            else ->  {
                // Children are joined through their text content, so nested text is collected
                // recursively.
                val str = (node as Ancestor).children.map { string(it) }
                str.joinToString(separator = "")
            }
        }
    }

    /**
     * Returns a sequence of all the text node entries of a root node.
     */
    override fun texts(root: Node, options: NodeDescendantsOptions?): Sequence<Pair<Node, Path>> = sequence {
        // 迭代nodes
        nodes(root, options).forEach { (node, path) ->
            if (node is Text) {
                yield(Pair(node, path))
            }
        }
    }
}
