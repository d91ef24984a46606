/*
 * Supplies the composable content for several small action surfaces, choosing the body by the
 * variant field on each invoke call. Variants 0 to 2 show an icon button whose click callback is
 * cached in the composer and rebuilt only when onClick changes. Variant 3 shows a top bar whose
 * action slot is another instance of this class at variant 4, which shows a close button bound to
 * the same onClick. Any other variant delegates to RichTextComposables.CallbackContent, and every
 * branch returns Unit.INSTANCE.
 */
package app.publish;

import app.action.ThunkAction;
import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.richtext2.RichTextComposables;
import app.ui.actions.ActionButtons;
import app.ui2.AsyncImageHost;
import app.ui2.TopBars;
import app.ui3.ProfileComposables;
import app.ui5.ContentDetailScreensKt;
import composables.ComposableFactory;
import core.Unit;
import functions.Function0;
import functions.Function2;

public final class ActionSurfaceContent implements Function2 {
   // selects which of the merged callbacks this instance runs
   public final int variant;
   /**
    * The single callback every branch relies on; variant 3 does not call it but hands it on to the
    * nested variant-4 instance.
    */
   public final Function0 onClick;

   /**
    * The int argument is not stored; variant is fixed at 5, which no case label matches, so
    * instances built here always take the default branch.
    */
   public ActionSurfaceContent(int unused, Function0 onClick) {
      this.variant = 5;
      this.onClick = onClick;
   }

   /**
    * Used by variant 3 to build its nested variant-4 instance; the byte argument is not stored.
    */
   public ActionSurfaceContent(Function0 onClick, int variant, byte unused) {
      this.variant = variant;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object result;
      switch(this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // dirty is false only when the low two bits of changed are exactly 2: changed 6 gives
            // 6 & 3 = 2, so dirty is false, while changed 1 gives 1 and dirty is true. Bit 0 and
            // dirty are passed to shouldExecute, which decides between drawing and skipping the
            // group.
            boolean dirty = (changed & 3) != 2;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(changed & 1, dirty)) {
               Function0 onClick = this.onClick;
               // A fresh ThunkAction is built and stored when onClick changed or the remembered
               // slot holds the ComposerEmpty sentinel; otherwise the stored callback is reused,
               // so the button keeps the same click object across passes.
               boolean invalid = composerImpl.changed(onClick);
               Object rememberedCallback = composerImpl.rememberedValue();
               if (invalid || rememberedCallback == ComposerEmpty.INSTANCE) {
                  // The three icon-button branches differ only in this first ThunkAction argument
                  // (2, 10, 11) and in the icon lambda passed to IconButton.
                  rememberedCallback = new ThunkAction(2, onClick);
                  composerImpl.updateRememberedValue(rememberedCallback);
               }

               AsyncImageHost.IconButton((Function0)rememberedCallback, null, false, null, null, null, PublishComposables.NoteLambda, composer, 805306368, 510);
            } else {
               // Skipping jumps past this group without calling IconButton or touching the
               // remembered slot.
               composerImpl.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean dirty = (changed & 3) != 2;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(changed & 1, dirty)) {
               Function0 onClick = this.onClick;
               boolean invalid = composerImpl.changed(onClick);
               Object rememberedCallback = composerImpl.rememberedValue();
               if (invalid || rememberedCallback == ComposerEmpty.INSTANCE) {
                  rememberedCallback = new ThunkAction(10, onClick);
                  composerImpl.updateRememberedValue(rememberedCallback);
               }

               AsyncImageHost.IconButton((Function0)rememberedCallback, null, false, null, null, null, ProfileComposables.iconSlot, composer, 805306368, 510);
            } else {
               composerImpl.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
         case 2: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean dirty = (changed & 3) != 2;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(changed & 1, dirty)) {
               Function0 onClick = this.onClick;
               boolean invalid = composerImpl.changed(onClick);
               Object rememberedCallback = composerImpl.rememberedValue();
               if (invalid || rememberedCallback == ComposerEmpty.INSTANCE) {
                  rememberedCallback = new ThunkAction(11, onClick);
                  composerImpl.updateRememberedValue(rememberedCallback);
               }

               AsyncImageHost.IconButton((Function0)rememberedCallback, null, false, null, null, null, ProfileComposables.alternateIconSlot, composer, 805306368, 510);
            } else {
               composerImpl.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
         case 3: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean dirty = (changed & 3) != 2;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(changed & 1, dirty)) {
               // The close button is wrapped in a new ActionSurfaceContent with variant 4 and
               // passed, through rememberComposableLambda under a fixed key, as the third argument
               // of TopBar; the title slot comes from ContentDetailScreensKt.
               TopBars.TopBar(ContentDetailScreensKt.titleSlot, null, ComposableFactory.rememberComposableLambda(-1097450175, new ActionSurfaceContent(this.onClick, 4, (byte)0), composer), null, 0.0F, null, null, null, composer, 390, 250);
            } else {
               composerImpl.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
         case 4: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean dirty = (changed & 3) != 2;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(changed & 1, dirty)) {
               // Passes onClick straight to CloseButton without remembering a wrapper, unlike
               // variants 0 to 2.
               ActionButtons.CloseButton(null, false, null, null, this.onClick, composer, 0, 31);
            } else {
               composerImpl.skipToGroupEnd();
            }

            result = Unit.INSTANCE;
            break;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // The incoming flags are unboxed and dropped; CallbackContent always receives
            // updateChangedFlags(1), whatever the caller passed.
            int changedFlags = ComposerKt.updateChangedFlags(1);
            RichTextComposables.CallbackContent(this.onClick, composer, changedFlags);
            result = Unit.INSTANCE;
            break;
         }
      }

      return result;
   }
}
