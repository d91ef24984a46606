/*
 * Returns the shared PublishVideoSerializer instance as its only serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class PublishVideoSerializers {
   public final KSerializer serializer() {
      return PublishVideoSerializer.INSTANCE;
   }
}
