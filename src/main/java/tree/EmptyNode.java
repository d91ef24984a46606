/*
 * Tree node with no fields; its type alone marks an empty node.
 */
package tree;

public final class EmptyNode extends TreeNode {}
