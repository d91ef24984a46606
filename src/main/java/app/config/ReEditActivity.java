/*
 * Serializable value holding one required long hashTagId. Equality and hash follow hashTagId
 * alone, and toString prints it.
 */
package app.config;

import kotlinx.serialization.Serializable;

@Serializable
public final class ReEditActivity {
   public final long hashTagId;
   public static final FeedItemSerializers Companion = new FeedItemSerializers();

   public ReEditActivity(long hashTagId) {
      super();
      this.hashTagId = hashTagId;
   }

   public ReEditActivity(int seen1, long hashTagId) {
      super();
      // Bit 0 of seen1 marks hashTagId as decoded: seen1 1 stores it, while seen1 0 or 2 reaches
      // the missing-field exception.
      if (1 != (seen1 & 1)) {
         // reports the missing required field
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 1, ReEditActivitySerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.hashTagId = hashTagId;
      }
   }

   public String toString() {
      return "ReEditActivity(hashTagId=" + this.hashTagId + ")";
   }

   public int hashCode() {
      // Long's hash folds the upper 32 bits into the lower, so hashTagId 9 gives 9 and hashTagId
      // 2^32 gives 1.
      return Long.valueOf(this.hashTagId).hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReEditActivity)) {
         return false;
      } else {
         return this.hashTagId == ((ReEditActivity)other).hashTagId;
      }
   }
}
