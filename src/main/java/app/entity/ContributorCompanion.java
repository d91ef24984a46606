/*
 * Returns the shared ContributorSerializer.INSTANCE typed as a kotlinx KSerializer.
 */
package app.entity;

import kotlinx.serialization.KSerializer;

public final class ContributorCompanion {
   public final KSerializer serializer() {
      return ContributorSerializer.INSTANCE;
   }
}
