package app.entity;

import jc.a_2;

// Companion exposing the serializer
public final class DeleteResultCompanion {
   /**
    * Always the same shared instance, so callers may cache it.
    */
   public final a_2 serializer() {
      return DeleteResultSerializer.INSTANCE;
   }
}
