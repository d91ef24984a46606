/*
 * Returns the shared VideoDraftPackSerializer instance as the KSerializer.
 */
package app.publish;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {
   public final KSerializer serializer() {
      return VideoDraftPackSerializer.INSTANCE;
   }
}
