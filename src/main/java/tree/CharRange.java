/*
 * Tree node holding a pair of characters, start and end.
 */
package tree;

public final class CharRange extends TreeNode {
  public final char start;
  public final char end;

  public CharRange(char start, char end) {
    this.start = start;
    this.end = end;
  }
}
