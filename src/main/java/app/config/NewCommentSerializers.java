/*
 * Returns the shared NewCommentSerializer instance for NewComment's companion.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class NewCommentSerializers {
   public final KSerializer serializer() {
      return NewCommentSerializer.INSTANCE;
   }
}
