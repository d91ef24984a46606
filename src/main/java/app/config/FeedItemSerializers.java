/*
 * Hands out the shared ReEditActivitySerializer instance as this companion's serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class FeedItemSerializers {
   public final KSerializer serializer() {
      return ReEditActivitySerializer.INSTANCE;
   }
}
