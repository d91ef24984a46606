/*
 * Returns the shared InteractionSerializer.INSTANCE typed as a kotlinx KSerializer.
 */
package app.entity;

import kotlinx.serialization.KSerializer;

public final class InteractionCompanion {
   public final KSerializer serializer() {
      return InteractionSerializer.INSTANCE;
   }
}
