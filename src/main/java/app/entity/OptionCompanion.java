/*
 * Returns the shared PollOptionSerializer.INSTANCE typed as a kotlinx KSerializer.
 */
package app.entity;

import kotlinx.serialization.KSerializer;

public final class OptionCompanion {
   public final KSerializer serializer() {
      return PollOptionSerializer.INSTANCE;
   }
}
