/*
 * Returns the shared ActivityCreatorSerializer instance as its only serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class FeedStateSerializers {
   public final KSerializer serializer() {
      return ActivityCreatorSerializer.INSTANCE;
   }
}
