/*
 * Forwards a stored modifier and an int of flags to one of four composables chosen by variant: a
 * screen layout, an empty-inbox state, a box, or a decoration. Variants 0 and 2 fold the flags
 * into the changed mask, while variants 1 and 3 pass them as a separate trailing argument and send
 * a changed mask of updateChangedFlags(1).
 */
package app.publish;

import app.crop.Composer;
import app.crop.ComposerKt;
import app.ui3.ProfileComposables;
import core.Unit;
import decor.DecorComposables;
import functions.Function2;
import layout.BoxComposables;
import ui.Modifier2;

public final class ContentSlotHost implements Function2 {
   // selects which of the merged callbacks this instance runs
   public final int variant;
   public final Modifier2 modifier;
   /**
    * Its meaning depends on variant: it is merged into the changed mask for variants 0 and 2 and
    * passed separately for the others.
    */
   public final int flags;

   public ContentSlotHost(Modifier2 modifier, int flags, int variant) {
      this.variant = variant;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // Bit 0 is forced on before updateChangedFlags; for example flags 4 becomes 5.
            int changedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
            ScreenComposables.ScreenLayout(this.modifier, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changedFlags = ComposerKt.updateChangedFlags(1);
            ProfileComposables.EmptyInboxState(this.modifier, composer, changedFlags, this.flags);
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
            BoxComposables.Box(this.modifier, composer, changedFlags);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changedFlags = ComposerKt.updateChangedFlags(1);
            DecorComposables.Decoration(this.modifier, composer, changedFlags, this.flags);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Sets the same fields as the three-argument constructor; the second int argument is not
    * stored.
    */
   public ContentSlotHost(Modifier2 modifier, int unused, int flags, int variant) {
      this.variant = variant;
      this.modifier = modifier;
      this.flags = flags;
   }
}
