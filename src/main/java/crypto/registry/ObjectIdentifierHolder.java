/*
 * Wraps one object identifier, which KeysetRegistry.registerKeyTypeInfo adds as a new entry.
 */
package crypto.registry;

import crypto.util.ObjectIdentifier;

public final class ObjectIdentifierHolder {
  public final ObjectIdentifier objectIdentifier;

  public ObjectIdentifierHolder(ObjectIdentifier objectIdentifier) {
      this.objectIdentifier = objectIdentifier;
  }
}
