/*
 * Interface for a map-backed store that can be cleared, filled in bulk and read as a Map.
 */
package store;

import java.util.Map;

public interface MapStore {
  void clear();

  void putAll(Map map);

  Map asMap();
}
