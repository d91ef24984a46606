/*
 * Returns the shared FeedbackHistorySerializer instance for FeedbackHistory's companion.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class FeedbackHistorySerializers {
   public final KSerializer serializer() {
      return FeedbackHistorySerializer.INSTANCE;
   }
}
