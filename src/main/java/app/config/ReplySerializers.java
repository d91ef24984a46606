/*
 * Returns the shared ReEditArticleSerializer instance as its only serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ReplySerializers {
   public final KSerializer serializer() {
      return ReEditArticleSerializer.INSTANCE;
   }
}
