/*
 * Returns the shared ReEditSingleImageSerializer instance as its only serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ShareSerializers {
   public final KSerializer serializer() {
      return ReEditSingleImageSerializer.INSTANCE;
   }
}
