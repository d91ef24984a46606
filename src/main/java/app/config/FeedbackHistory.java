/*
 * Serializable value holding one required long userId. Equality and hash depend on userId alone.
 */
package app.config;

import kotlinx.serialization.Serializable;

@Serializable
public final class FeedbackHistory {
   public final long userId;
   public static final FeedbackHistorySerializers Companion = new FeedbackHistorySerializers();

   public FeedbackHistory(long userId) {
      super();
      this.userId = userId;
   }

   public FeedbackHistory(int seen1, long userId) {
      super();
      // Bit 0 of seen1 must be set: seen1 1 or 3 keeps userId, while seen1 0 or 2 reaches the
      // missing-field exception.
      if (1 != (seen1 & 1)) {
         // reports the missing required field
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 1, FeedbackHistorySerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.userId = userId;
      }
   }

   public String toString() {
      return "FeedbackHistory(userId=" + this.userId + ")";
   }

   public int hashCode() {
      // Long's hash folds the two halves together, so userId 5 gives 5 and userId 2^32 gives 1.
      return Long.valueOf(this.userId).hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeedbackHistory)) {
         return false;
      } else {
         return this.userId == ((FeedbackHistory)other).userId;
      }
   }
}
