package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * The iteration methods return Sequence, so a caller needing a list or repeated passes must
 * collect the results. The reverse flag on ancestors and children defaults to false, but levels
 * takes a nullable reverse that defaults to null, so implementations decide what null means there.
 * texts yields Node pairs, not Text, unlike leaf. The methods taking options accept null for
 * defaults.
 */
interface NodeInterface {
  /**
   * Get the ancestor above a location in the root node by a path.
   */
  fun ancestor(root: Node, path: Path): Ancestor

  /**
   * Iterate up ancestors of a location at a path within a root node.
   */
  fun ancestors(root: Node, path: Path, reverse: Boolean = false): Sequence<Pair<Ancestor, Path>>

  /**
   * Get the direct child of a node at a specific index.
   */
  fun child(root: Node, index: Int): Descendant

  /**
   * Return an iterable of the direct children of an ancestor node at a path.
   */
  fun children(root: Node, path: Path, reverse: Boolean = false): Sequence<Pair<Descendant, Path>>

  /**
   * Get the common ancestor node between two paths in a root node.
   */
  fun common(root: Node, path: Path, another: Path): Pair<Node, Path>

  /**
   * Get the descendant below a location by a path in a root node.
   */
  fun descendant(root: Node, path: Path): Descendant

  /**
   * Iterate down descendants in a root node.
   */
  fun descendants(root: Node, options: NodeDescendantsOptions? = null): Sequence<Pair<Descendant, Path>>

  /**
   * Iterate over all of the element entries in a root node.
   */
  fun elements(root: Node, options: NodeDescendantsOptions? = null): Sequence<Pair<Element, Path>>

  /**
   * Extract the props of a node, omitting all of its certain properties like children or text.
   */
  fun extractProps(node: Node): Node

  /**
   * Get the first node at a location in the root node by a path.
   */
  fun first(root: Node, path: Path): Pair<Node, Path>

  /**
   * Get the descendants within a range of a root node.
   */
  fun fragment(root: Node, range: Range): List<Descendant>

  /**
   * Get the node at a location in the root node by a path.
   */
  fun get(root: Node, path: Path): Node

  /**
   * Check if a node exists in the root node by a path.
   */
  fun has(root: Node, path: Path): Boolean

  /**
   * Check if a value implements the Node interface.
   */
  fun isNode(value: Any): Boolean

  /**
   * Check if a value is a list of Node objects.
   */
  fun isNodeList(value: Any): Boolean

  /**
   * Get the last node at a location in the root node by a path.
   */
  fun last(root: Node, path: Path): Pair<Node, Path>

  /**
   * Get the node at a location in the root node by a path, check if the node is a text node.
   */
  fun leaf(root: Node, path: Path): Text

  /**
   * Iterate over the nodes at each level of a path.
   */
  fun levels(root: Node, path: Path, reverse: Boolean? = null): Sequence<Pair<Node, Path>>

  /**
   * Check if a node has properties matching a set of properties.
   */
  fun matches(node: Node, props: Map<String, String>): Boolean

  /**
   * Iterate over all of the node entries in a root node.
   */
  fun nodes(root: Node, options: NodeDescendantsOptions? = null): Sequence<Pair<Node, Path>>

  /**
   * Get the parent node above a location in the root node by a path.
   */
  fun parent(root: Node, path: Path): Ancestor

  /**
   * Concatenate all the text nodes of a node into a single string.
   */
  fun string(node: Node): String

  /**
   * Iterate over all of the text node entries in a root node.
   */
  fun texts(root: Node, options: NodeDescendantsOptions? = null): Sequence<Pair<Node, Path>>
}
