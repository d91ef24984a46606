/*
 * Renders a checked flag and its change callback through one of four composables picked by
 * variant: a tagged switch, a toggle row, an expanded set sheet, or an untagged switch. The two
 * switch branches draw only when shouldExecute allows and otherwise skip the group. The row and
 * sheet branches always call through with a changed mask of updateChangedFlags(1).
 */
package app.publish;

import app.crop.Composer;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.home.tabs.HomeScreens;
import app.ui.compose.ToggleRows;
import app.ui2.Toggles;
import core.Unit;
import functions.Function1;
import functions.Function2;
import platform.StringResources;
import ui.Modifier2;
import ui.ModifierCompanion;

public final class DeclaredOriginalContent implements Function2 {
   // selects which of the merged callbacks this instance runs
   public final int variant;
   public final boolean checked;
   /**
    * Passed unchanged to whichever composable the variant selects; this class never calls it
    * itself.
    */
   public final Function1 onCheckedChange;

   /**
    * Note the argument order: variant comes first here and last in the other constructor, which
    * also takes an int it does not store.
    */
   public DeclaredOriginalContent(int variant, Function1 onCheckedChange, boolean checked) {
      this.variant = variant;
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean dirty = (changed & 3) != 2;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(changed & 1, dirty)) {
               // Only this branch attaches the "DeclareOriginal" tag; the default branch passes a
               // null modifier.
               Modifier2 modifier = StringResources.testTag(ModifierCompanion.INSTANCE, "DeclareOriginal");
               Toggles.Switch(this.checked, this.onCheckedChange, modifier, false, null, composer, 384, 120);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changedFlags = ComposerKt.updateChangedFlags(1);
            // The incoming flags are discarded; the row receives updateChangedFlags(1).
            ToggleRows.ToggleRow(this.checked, this.onCheckedChange, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changedFlags = ComposerKt.updateChangedFlags(1);
            HomeScreens.ExpandedSetSheet(this.checked, this.onCheckedChange, composer, changedFlags);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean dirty = (changed & 3) != 2;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(changed & 1, dirty)) {
               // Same call as branch 0, but with a null modifier and different trailing int
               // arguments.
               Toggles.Switch(this.checked, this.onCheckedChange, null, false, null, composer, 0, 124);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }

   public DeclaredOriginalContent(boolean checked, Function1 onCheckedChange, int unused, int variant) {
      this.variant = variant;
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
   }
}
