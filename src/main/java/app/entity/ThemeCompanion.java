package app.entity;

import jc.a_2;

public final class ThemeCompanion {
   /**
    * Returns the shared serializer instance; no new object per call.
    */
   public final a_2 serializer() {
      return ThemeSerializer.INSTANCE;
   }
}
