/*
 * Sequence node whose constructor unpacks directly nested FlatList children into its own list,
 * keeping the order. Because every FlatList is flattened when it is built, children taken from
 * nested FlatLists end up side by side.
 */
package tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import base.ListHead;

public final class FlatList extends TreeNode implements NodeList {
  public final ArrayList children;

  public FlatList(List nodes) {
    ArrayList flatNodes = new ArrayList();
    Iterator it = nodes.iterator();
    while (it.hasNext()) {
      TreeNode node = (TreeNode) it.next();
      // Example: [a, FlatList[b, c], d] becomes [a, b, c, d]. Other node kinds, including OrNode,
      // stay as single entries.
      if (node instanceof FlatList) {
        ListHead.addAll(flatNodes, ((NodeList) node).getNodes());
      } else {
        flatNodes.add(node);
      }
    }
    this.children = flatNodes;
  }

  @Override
  public final List getNodes() {
    // Returns the backing list itself, not a copy, so callers see and share the same instance.
    return this.children;
  }
}
