/*
 * Returns the shared ReEditVideoSerializer instance as its only serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ReEditVideoSerializers {
   public final KSerializer serializer() {
      return ReEditVideoSerializer.INSTANCE;
   }
}
