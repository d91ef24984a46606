/*
 * Returns the shared VisitSerializer.INSTANCE typed as a kotlinx KSerializer.
 */
package app.entity;

import kotlinx.serialization.KSerializer;

public final class VisitCompanion {
   public final KSerializer serializer() {
      return VisitSerializer.INSTANCE;
   }
}
