/*
 * Returns the shared VersionDistributionSerializer.INSTANCE typed as a kotlinx KSerializer.
 */
package app.entity;

import kotlinx.serialization.KSerializer;

public final class VersionDistributionCompanion {
   public final KSerializer serializer() {
      return VersionDistributionSerializer.INSTANCE;
   }
}
