/*
 * Interface for a keyed record that exposes its MapStore and its Metadata.
 */
package store;

import meta.Metadata;

public interface Record {
  MapStore getStore();

  Metadata getMetadata();

  String getKey();
}
