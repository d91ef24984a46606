package app.entity;

import jc.a_2;

public final class OptionCompanion {
   /**
    * Option entities are written by the poll option serializer, despite the name.
    */
   public final a_2 serializer() {
      return PollOptionSerializer.INSTANCE;
   }
}
