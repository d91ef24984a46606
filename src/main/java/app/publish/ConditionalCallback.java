/*
 * Runs one of two callbacks depending on the active flag captured at construction: when inactive
 * it passes Boolean.TRUE to onCancel, and when active it calls onSuccess with no argument. All
 * three variant branches perform this same check and return Unit.INSTANCE.
 */
package app.publish;

import core.Unit;
import functions.Function0;
import functions.Function1;

public final class ConditionalCallback implements Function0 {
   // selects which of the merged callbacks this instance runs
   public final int variant;
   /**
    * Read on each invoke; it is final, so a new instance is needed to change which callback runs.
    */
   public final boolean active;
   public final Function1 onCancel;
   public final Function0 onSuccess;

   public ConditionalCallback(boolean active, Function1 onCancel, Function0 onSuccess, int variant) {
      this.variant = variant;
      this.active = active;
      this.onCancel = onCancel;
      this.onSuccess = onSuccess;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
         case 0:
            if (!this.active) {
               Boolean value = Boolean.TRUE;
               this.onCancel.invoke(value);
            } else {
               this.onSuccess.invoke();
            }

            return Unit.INSTANCE;
         case 1:
            if (!this.active) {
               Boolean value = Boolean.TRUE;
               this.onCancel.invoke(value);
            } else {
               this.onSuccess.invoke();
            }

            return Unit.INSTANCE;
         default:
            if (!this.active) {
               Boolean value = Boolean.TRUE;
               this.onCancel.invoke(value);
            } else {
               this.onSuccess.invoke();
            }

            return Unit.INSTANCE;
      }
   }
}
