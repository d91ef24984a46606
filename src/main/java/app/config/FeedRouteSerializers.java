/*
 * Returns the shared FeedSerializer instance for Feed's companion.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class FeedRouteSerializers {
   public final KSerializer serializer() {
      return FeedSerializer.INSTANCE;
   }
}
