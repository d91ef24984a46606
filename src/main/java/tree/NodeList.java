/*
 * Interface for tree nodes that expose their children as a List. FlatList and OrNode implement it.
 */
package tree;

import java.util.List;

public interface NodeList {
  public abstract List getNodes();
}
