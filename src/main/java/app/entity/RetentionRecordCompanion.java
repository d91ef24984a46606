package app.entity;

import jc.a_2;

public final class RetentionRecordCompanion {
   /**
    * Returns the shared serializer instance; no new object per call.
    */
   public final a_2 serializer() {
      return RetentionRecordSerializer.INSTANCE;
   }
}
