/*
 * Supplies a back button for a publish form whose click callback is a SubmitOrDeleteAction built
 * from fifteen captured values. On each executing pass it checks every value for change. It reuses
 * the remembered action when none changed and otherwise builds and stores a new one, so the button
 * acts on the latest values. When shouldExecute refuses, the group is skipped and no value is
 * checked.
 */
package app.publish;

import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.entity.ContentConfig;
import app.ui.actions.ActionButtons;
import core.Unit;
import coroutines.CoroutineScope;
import functions.Function0;
import functions.Function2;
import publishing.PublishRequest;

public final class FormFieldContent implements Function2 {
   public final boolean it;
   public final CoroutineScope scope;
   public final VideoViewModel state;
   public final String title;
   public final String label;
   public final String hint;
   public final String placeholder;
   public final PublishRequest colors;
   public final boolean focused;
   public final boolean validator;
   public final boolean singleLine;
   public final ContentConfig shape;
   public final String visible;
   /**
    * Handed to SubmitOrDeleteAction; it is never called here directly.
    */
   public final Function0 onIntervalChanged;
   public final boolean maxLength;

   public FormFieldContent(boolean it, CoroutineScope scope, VideoViewModel state, String title, String label, String hint, String placeholder, PublishRequest colors, boolean focused, boolean validator, boolean singleLine, ContentConfig shape, String visible, Function0 onIntervalChanged, boolean maxLength) {
      this.it = it;
      this.scope = scope;
      this.state = state;
      this.title = title;
      this.label = label;
      this.hint = hint;
      this.placeholder = placeholder;
      this.colors = colors;
      this.focused = focused;
      this.validator = validator;
      this.singleLine = singleLine;
      this.shape = shape;
      this.visible = visible;
      this.onIntervalChanged = onIntervalChanged;
      this.maxLength = maxLength;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      boolean dirty = (changed & 3) != 2;
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if (composerImpl.shouldExecute(changed & 1, dirty)) {
         // Fields are copied into locals so the same values feed both the change check and the new
         // action.
         boolean it = this.it;
         CoroutineScope scope = this.scope;
         VideoViewModel state = this.state;
         String title = this.title;
         String label = this.label;
         String hint = this.hint;
         String placeholder = this.placeholder;
         PublishRequest colors = this.colors;
         boolean focused = this.focused;
         boolean validator = this.validator;
         boolean singleLine = this.singleLine;
         ContentConfig shape = this.shape;
         String visible = this.visible;
         Function0 onIntervalChanged = this.onIntervalChanged;
         boolean maxLength = this.maxLength;
         // scope and state are compared with changedInstance, while the rest use changed. The
         // non-short-circuit | makes every check run on every pass; with || the checks after the
         // first reported change would be skipped.
         boolean invalid = composerImpl.changed(it) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(state) | composerImpl.changed(title) | composerImpl.changed(label) | composerImpl.changed(hint) | composerImpl.changed(placeholder) | composerImpl.changed(colors) | composerImpl.changed(focused) | composerImpl.changed(validator) | composerImpl.changed(singleLine) | composerImpl.changed(shape) | composerImpl.changed(visible) | composerImpl.changed(onIntervalChanged) | composerImpl.changed(maxLength);
         // reuse the remembered callback unless an input changed
         Object rememberedCallback = composerImpl.rememberedValue();
         if (invalid || rememberedCallback == ComposerEmpty.INSTANCE) {
            // The argument order differs from the constructor: it, maxLength, scope, state and
            // onIntervalChanged come first, then title through visible in field order; the final 1
            // is the variant passed to SubmitOrDeleteAction.
            SubmitOrDeleteAction action = new SubmitOrDeleteAction(it, maxLength, scope, state, onIntervalChanged, title, label, hint, placeholder, colors, focused, validator, singleLine, shape, visible, 1);
            composerImpl.updateRememberedValue(action);
            rememberedCallback = action;
         }

         // The cached action, not a fresh one, is handed to BackButton, so its identity stays
         // stable while the inputs are unchanged.
         ActionButtons.BackButton(null, false, null, (Function0)rememberedCallback, composer, 0, 15);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
