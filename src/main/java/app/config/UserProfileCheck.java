/*
 * Serializable value with one required short field. Equality compares the two shorts, and the hash
 * is the short's own value.
 */
package app.config;

import kotlinx.serialization.Serializable;

@Serializable
public final class UserProfileCheck {
   public final short field;
   public static final UserProfileCheckSerializers Companion = new UserProfileCheckSerializers();

   public UserProfileCheck(int seen1, short field) {
      super();
      // Bit 0 of seen1 flags the field as read; if it is clear, nc.b0_2.k receives seen1, the mask
      // 1 and the descriptor before the throw below.
      if (1 != (seen1 & 1)) {
         // reports the missing required field
         nc.b0_2.k(seen1, 1, UserProfileCheckSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.field = field;
      }
   }

   public UserProfileCheck(short field) {
      super();
      this.field = field;
   }

   public String toString() {
      return "UserProfileCheck(field=" + this.field + ")";
   }

   public int hashCode() {
      // Short's hash equals its value, so field -3 hashes to -3.
      return ((Short)this.field).hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserProfileCheck)) {
         return false;
      } else {
         return this.field == ((UserProfileCheck)other).field;
      }
   }
}
