/*
 * Tree node that wraps a single child node.
 */
package tree;

public final class SingleNode extends TreeNode {
  public final TreeNode child;

  public SingleNode(TreeNode child) {
    this.child = child;
  }
}
