/*
 * Returns the shared UserSpaceSerializer instance for UserSpace's companion.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class UserSpaceSerializers {
   public final KSerializer serializer() {
      return UserSpaceSerializer.INSTANCE;
   }
}
