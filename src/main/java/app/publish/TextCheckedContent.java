/*
 * Renders a text label with a checked state and change callback through one of two composables:
 * PublishComposables.OriginalTag for variant 0 and SettingsScreens.SettingSwitchRow for any other.
 * Both branches drop the incoming changed flags and pass updateChangedFlags(1).
 */
package app.publish;

import app.crop.Composer;
import app.crop.ComposerKt;
import app.settings2.SettingsScreens;
import core.Unit;
import functions.Function1;
import functions.Function2;

public final class TextCheckedContent implements Function2 {
   // selects which of the merged callbacks this instance runs
   public final int variant;
   public final String text;
   public final boolean checked;
   public final Function1 onCheckedChange;

   /**
    * The int before variant is not stored.
    */
   public TextCheckedContent(String text, boolean checked, Function1 onCheckedChange, int unused, int variant) {
      this.variant = variant;
      this.text = text;
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      int changedFlags;
      switch(this.variant) {
         case 0:
            composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // Always updateChangedFlags(1), so the callee receives the same mask on every call
            // regardless of changedArg.
            changedFlags = ComposerKt.updateChangedFlags(1);
            PublishComposables.OriginalTag(this.text, this.checked, this.onCheckedChange, composer, changedFlags);
            return Unit.INSTANCE;
         default:
            composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            changedFlags = ComposerKt.updateChangedFlags(1);
            SettingsScreens.SettingSwitchRow(this.text, this.checked, this.onCheckedChange, composer, changedFlags);
            return Unit.INSTANCE;
      }
   }
}
