/*
 * Writes one target's type, id and click flag as named string parameters into the builder that
 * invoke receives.
 */
package app.article;

import app.util.StringFormat;

public final class ActivityViewModel implements zb.c_2 {
   public final short targetType;

   public final long targetId;

   public final boolean click;

   public ActivityViewModel(short targetType, long targetId, boolean click) {
      this.targetType = targetType;
      this.targetId = targetId;
      this.click = click;
   }

   @Override
   public final Object invoke(Object parameters) {
      Qa.N_2 builder = (Qa.N_2)parameters;
      // Only targetType goes through StringFormat.appendShort, with the receiver label; the other
      // two values go to builder.e directly.
      StringFormat.appendShort(builder, "$this$parameters", this.targetType, "targetType");
      builder.e("targetId", String.valueOf(this.targetId));
      // String.valueOf renders the flag as "true" or "false"; a targetId of 42 is written as "42".
      builder.e("click", String.valueOf(this.click));
      return kb.z_2.a;
   }
}
