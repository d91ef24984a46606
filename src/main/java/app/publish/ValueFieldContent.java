/*
 * Calls one of two text-field composables again with stored arguments: TitleField for variant 0
 * and CoverUriField otherwise. Each call folds bit 0 into the stored changed mask before
 * updateChangedFlags and passes defaults unchanged. The changed value supplied at invoke time is
 * read and ignored.
 */
package app.publish;

import app.crop.Composer;
import app.crop.ComposerKt;
import core.Unit;
import fields.FieldOptions;
import functions.Function1;
import functions.Function2;
import ui.Modifier2;

public final class ValueFieldContent implements Function2 {
   // selects which of the merged callbacks this instance runs
   public final int variant;
   public final Modifier2 modifier;
   public final String value;
   public final Function1 onValueChange;
   public final FieldOptions options;
   public final Function1 onValueCommit;
   /**
    * The stored mask from the original call; for example, 8 becomes 9 after | 1.
    */
   public final int changed;
   public final int defaults;

   /**
    * Builds variant 0. It takes onValueCommit before options, while the variant-1 constructor
    * takes them the other way round.
    */
   public ValueFieldContent(Modifier2 modifier, String value, Function1 onValueChange, Function1 onValueCommit, FieldOptions options, int changed, int defaults) {
      this.variant = 0;
      this.modifier = modifier;
      this.value = value;
      this.onValueChange = onValueChange;
      this.onValueCommit = onValueCommit;
      this.options = options;
      this.changed = changed;
      this.defaults = defaults;
   }

   public ValueFieldContent(Modifier2 modifier, String value, Function1 onValueChange, FieldOptions options, Function1 onValueCommit, int changed, int defaults) {
      this.variant = 1;
      this.modifier = modifier;
      this.value = value;
      this.onValueChange = onValueChange;
      this.options = options;
      this.onValueCommit = onValueCommit;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // The callee's argument order is flags, defaults, options, composer, modifier, value,
            // then the two callbacks.
            PublishComposables.TitleField(ComposerKt.updateChangedFlags(this.changed | 1), this.defaults, this.options, composer, this.modifier, this.value, this.onValueChange, this.onValueCommit);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // Same argument layout as the TitleField call.
            PublishComposables.CoverUriField(ComposerKt.updateChangedFlags(this.changed | 1), this.defaults, this.options, composer, this.modifier, this.value, this.onValueChange, this.onValueCommit);
            return Unit.INSTANCE;
         }
      }
   }
}
