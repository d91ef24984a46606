/*
 * Returns the shared CommentRuleSerializer.INSTANCE typed as a kotlinx KSerializer.
 */
package app.entity;

import kotlinx.serialization.KSerializer;

public final class CommentRuleCompanion {
   public final KSerializer serializer() {
      return CommentRuleSerializer.INSTANCE;
   }
}
