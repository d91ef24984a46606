/*
 * Tree node that carries one text string.
 */
package tree;

public final class StringNode extends TreeNode {
  public final String text;

  public StringNode(String text) {
    this.text = text;
  }
}
