/*
 * Starts an image crop for a stored context and image path when invoked, passing the same path as
 * both the second and third arguments of startImageCrop. Both variant branches make this identical
 * call and return Unit.INSTANCE.
 */
package app.publish;

import android.content.Context;
import app.ui3.AccountScreensKt;
import core.Unit;
import functions.Function0;

public final class ContextMessageAction implements Function0 {
   // selects which of the merged callbacks this instance runs
   public final int variant;
   public final Context context;
   /**
    * Read at invoke time and forwarded unchanged; no null or blank check happens here.
    */
   public final String imagePath;

   public ContextMessageAction(Context context, String imagePath, int variant) {
      this.variant = variant;
      this.context = context;
      this.imagePath = imagePath;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
         case 0: {
            Context context = this.context;
            String imagePath = this.imagePath;
            AccountScreensKt.startImageCrop(context, imagePath, imagePath);
            return Unit.INSTANCE;
         }
         default: {
            Context context = this.context;
            String imagePath = this.imagePath;
            AccountScreensKt.startImageCrop(context, imagePath, imagePath);
            return Unit.INSTANCE;
         }
      }
   }
}
