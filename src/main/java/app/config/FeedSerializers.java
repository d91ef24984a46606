/*
 * Returns the shared ContentDetailSerializer instance as its only serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class FeedSerializers {
   public final KSerializer serializer() {
      return ContentDetailSerializer.INSTANCE;
   }
}
