/*
 * Alternative node that unpacks directly nested OrNode children into its own list, keeping the
 * order. Other nodes, including FlatList, stay whole.
 */
package tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import base.ListHead;

public final class OrNode extends TreeNode implements NodeList {
  public final ArrayList children;

  public OrNode(List nodes) {
    ArrayList flatNodes = new ArrayList();
    Iterator it = nodes.iterator();
    while (it.hasNext()) {
      TreeNode node = (TreeNode) it.next();
      // Example: OrNode of [a, OrNode[b, c], d] holds [a, b, c, d].
      if (node instanceof OrNode) {
        ListHead.addAll(flatNodes, ((NodeList) node).getNodes());
      } else {
        flatNodes.add(node);
      }
    }
    this.children = flatNodes;
  }

  @Override
  public final List getNodes() {
    // Returns the backing list directly, not a copy.
    return this.children;
  }
}
