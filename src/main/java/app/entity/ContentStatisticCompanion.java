/*
 * Returns the shared ContentStatisticSerializer.INSTANCE typed as a kotlinx KSerializer.
 */
package app.entity;

import kotlinx.serialization.KSerializer;

public final class ContentStatisticCompanion {
   public final KSerializer serializer() {
      return ContentStatisticSerializer.INSTANCE;
   }
}
