/*
 * Pairs a protobuf value with an integer type id, both fixed at construction.
 */
package crypto.registry;

import com.google.crypto.tink.shaded.protobuf.v_2;

public final class TypedValue {

  public final Object value;
  public final int typeId;

  public TypedValue(v_2 value, int typeId) {
    this.value = value;
    this.typeId = typeId;
  }
}
