/*
 * Draws either a cover image composable or a clickable label, chosen by variant. Variant 0
 * delegates to PublishComposables.CoverImage with the text and change callback. Variant 1 uses
 * text only as a gate. When text is non-blank, it shows the profileDisplayName string resource in
 * the label style, made clickable through a remembered BooleanCallback that wraps onValueChange.
 * When text is null or blank, it emits an empty group.
 */
package app.publish;

import androidx.datastore.preferences.protobuf.ResourceStrings;
import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.notifications.BooleanCallback;
import app.strings.StringResources2;
import app.ui2.TextComposables;
import core.Unit;
import foundation.BoxLayout;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import resources.DataStoreValue;
import strings.StringSearch;
import theme.FontFamilies;
import typography.TextStyle;
import ui.ModifierCompanion;

public final class LabelTextRow implements Function2 {
   // selects which of the merged callbacks this instance runs
   public final int variant;
   public final String text;
   public final Function1 onValueChange;

   /**
    * The int argument is not stored; this constructor always yields variant 0.
    */
   public LabelTextRow(int unused, String text, Function1 onValueChange) {
      this.variant = 0;
      this.text = text;
      this.onValueChange = onValueChange;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changedFlags = ComposerKt.updateChangedFlags(1);
            PublishComposables.CoverImage(this.text, this.onValueChange, composer, changedFlags);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean dirty = (changed & 3) != 2;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(changed & 1, dirty)) {
               String it = this.text;
               // For example, text "  " is blank, so the else branch runs and nothing is drawn;
               // the displayed string never comes from text itself.
               if (it != null && !StringSearch.isBlank(it)) {
                  // Each branch opens a replace group with its own key and closes it with
                  // end(false), so the group is balanced whichever branch runs.
                  composerImpl.startReplaceGroup(-67064928);
                  TextStyle ruleLabelStyle = FontFamilies.labelTextStyle();
                  String valueStr = ResourceStrings.stringResource((DataStoreValue)StringResources2.profileDisplayName.getValue(), composer);
                  Function1 onValueChange = this.onValueChange;
                  boolean invalid = composerImpl.changed(onValueChange);
                  Object rememberedCallback = composerImpl.rememberedValue();
                  if (invalid || rememberedCallback == ComposerEmpty.INSTANCE) {
                     // The BooleanCallback is rebuilt only when onValueChange changed or no value
                     // is remembered yet, and it becomes the click handler of the clickable
                     // modifier.
                     rememberedCallback = new BooleanCallback(8, onValueChange);
                     composerImpl.updateRememberedValue(rememberedCallback);
                  }

                  TextComposables.StyledText(ruleLabelStyle, valueStr, BoxLayout.clickable(ModifierCompanion.INSTANCE, false, null, null, (Function0)rememberedCallback, 15), 0L, composer, 0, 8);
                  composerImpl.end(false);
               } else {
                  composerImpl.startReplaceGroup(-66615180);
                  composerImpl.end(false);
               }
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }

   public LabelTextRow(String text, Function1 onValueChange) {
      this.variant = 1;
      this.text = text;
      this.onValueChange = onValueChange;
   }
}
