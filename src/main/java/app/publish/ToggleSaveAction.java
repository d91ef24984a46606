/*
 * Supplies a back button whose click runs a ConditionalCallback built from the active flag and the
 * two callbacks. All three variants follow the same flow: check shouldExecute, compare active,
 * onCancel and onSuccess with the previous pass, reuse or rebuild the remembered
 * ConditionalCallback, and pass it to BackButton. They differ only in the variant number given to
 * ConditionalCallback. Its branches all behave alike, so the button calls onCancel with TRUE when
 * inactive and onSuccess when active.
 */
package app.publish;

import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.ui.actions.ActionButtons;
import core.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class ToggleSaveAction implements Function2 {
   // selects which of the merged callbacks this instance runs
   public final int variant;
   /**
    * Captured at construction and compared on each executing pass, so a new value rebuilds the
    * callback.
    */
   public final boolean active;
   public final Function1 onCancel;
   public final Function0 onSuccess;

   public ToggleSaveAction(boolean active, Function1 onCancel, Function0 onSuccess, int variant) {
      this.variant = variant;
      this.active = active;
      this.onCancel = onCancel;
      this.onSuccess = onSuccess;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // dirty is false only when changed & 3 is exactly 2; for example, changed 2 or 6 gives
            // false, while changed 0, 1 or 3 gives true.
            boolean dirty = (changed & 3) != 2;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(changed & 1, dirty)) {
               boolean it = this.active;
               Function1 onCancel = this.onCancel;
               Function0 onSuccess = this.onSuccess;
               // The | operator evaluates all three changed calls even after one returns true, so
               // each input is checked on every pass.
               boolean invalid = composerImpl.changed(it) | composerImpl.changed(onCancel) | composerImpl.changed(onSuccess);
               // reuse the remembered callback unless an input changed
               Object rememberedCallback = composerImpl.rememberedValue();
               if (invalid || rememberedCallback == ComposerEmpty.INSTANCE) {
                  // Branch 0 builds ConditionalCallback variant 0; the branches below pass 1 and
                  // 2.
                  rememberedCallback = new ConditionalCallback(it, onCancel, onSuccess, 0);
                  composerImpl.updateRememberedValue(rememberedCallback);
               }

               // BackButton receives the cached callback, whose captured active value matches the
               // last rebuild.
               ActionButtons.BackButton(null, false, null, (Function0)rememberedCallback, composer, 0, 15);
            } else {
               // Skipping leaves the remembered callback untouched.
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean dirty = (changed & 3) != 2;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(changed & 1, dirty)) {
               boolean it = this.active;
               Function1 onCancel = this.onCancel;
               Function0 onSuccess = this.onSuccess;
               boolean invalid = composerImpl.changed(it) | composerImpl.changed(onCancel) | composerImpl.changed(onSuccess);
               Object rememberedCallback = composerImpl.rememberedValue();
               if (invalid || rememberedCallback == ComposerEmpty.INSTANCE) {
                  // Same as branch 0 except for this variant number.
                  rememberedCallback = new ConditionalCallback(it, onCancel, onSuccess, 1);
                  composerImpl.updateRememberedValue(rememberedCallback);
               }

               ActionButtons.BackButton(null, false, null, (Function0)rememberedCallback, composer, 0, 15);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean dirty = (changed & 3) != 2;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(changed & 1, dirty)) {
               boolean it = this.active;
               Function1 onCancel = this.onCancel;
               Function0 onSuccess = this.onSuccess;
               boolean invalid = composerImpl.changed(it) | composerImpl.changed(onCancel) | composerImpl.changed(onSuccess);
               Object rememberedCallback = composerImpl.rememberedValue();
               if (invalid || rememberedCallback == ComposerEmpty.INSTANCE) {
                  // Every variant other than 0 or 1 builds ConditionalCallback variant 2.
                  rememberedCallback = new ConditionalCallback(it, onCancel, onSuccess, 2);
                  composerImpl.updateRememberedValue(rememberedCallback);
               }

               ActionButtons.BackButton(null, false, null, (Function0)rememberedCallback, composer, 0, 15);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
