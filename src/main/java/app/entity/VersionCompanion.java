/*
 * Returns the shared VersionSerializer.INSTANCE typed as a kotlinx KSerializer.
 */
package app.entity;

import kotlinx.serialization.KSerializer;

public final class VersionCompanion {
   public final KSerializer serializer() {
      return VersionSerializer.INSTANCE;
   }
}
