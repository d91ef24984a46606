/*
 * Wraps one callback as a two-argument function whose meaning depends on the mode set at
 * construction. Modes 0, 1 and 4 are composable bodies. Each remembers a CallbackAction built from
 * the callback and hands it to AsyncImageHost.display, with a secondary, tertiary or cancel label
 * respectively. Mode 2 renders the publish action button, and mode 3 passes its first argument to
 * the callback and returns Unit. Any other mode returns whatever the callback returns. In the
 * composable modes the two arguments are the Composer and the changed flags.
 */
package app.publish;

import actions.CallbackAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import app.common.CommonComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui2.AsyncImageHost;

public final class ButtonContent implements Function2 {
    public final int mode;
    public final Function1 onAction;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // Only the low two bits of the changed flags matter here: the result is false only
                // when they equal 2. For example, flags 2 or 6 give false, while 0, 1 or 3 give
                // true.
                boolean parametersChanged = (flags & 3) != 2;
                int lowBit = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.V(lowBit, parametersChanged)) {
                    Function1 function1 = this.onAction;
                    boolean changed = composerImpl.changed(function1);
                    Object action = composerImpl.rememberedValue();
                    // A new action is built only when the callback differs from the last
                    // composition or nothing has been stored yet. Otherwise the remembered object
                    // is reused, so the button keeps the same click handler across recompositions.
                    if (changed || action == Composer.Companion.getEmpty()) {
                        action = new CallbackAction(7, function1);
                        composerImpl.updateRememberedValue(action);
                    }
                    AsyncImageHost.display((Function0) action, null, false, null, null, null, PublishComposables.secondaryButtonLabel, composer, 805306368, 510);
                } else {
                    // Reached when the check above returns false, so the group from the previous
                    // composition is kept as it was.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                boolean parametersChanged = (flags & 3) != 2;
                int lowBit = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.V(lowBit, parametersChanged)) {
                    Function1 function1 = this.onAction;
                    boolean changed = composerImpl.changed(function1);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == Composer.Companion.getEmpty()) {
                        action = new CallbackAction(15, function1);
                        composerImpl.updateRememberedValue(action);
                    }
                    AsyncImageHost.display((Function0) action, null, false, null, null, null, PublishComposables.tertiaryButtonLabel, composer, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2:
                // Only the first argument is used, as the Composer; the incoming flags are ignored
                // and fixed flags go through updateChangedFlags instead.
                PublishComposables.actionButton(this.onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(obj);
                return Unit.INSTANCE;
            case 4: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                boolean parametersChanged = (flags & 3) != 2;
                int lowBit = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.V(lowBit, parametersChanged)) {
                    Function1 function1 = this.onAction;
                    boolean changed = composerImpl.changed(function1);
                    Object action = composerImpl.rememberedValue();
                    if (changed || action == Composer.Companion.getEmpty()) {
                        action = new CallbackAction(21, function1);
                        composerImpl.updateRememberedValue(action);
                    }
                    // Unlike modes 0 and 1, this button carries the CancelButton test tag so UI
                    // tests can find it, and it passes different trailing constants to go with the
                    // extra modifier argument.
                    AsyncImageHost.display((Function0) action, TestTagKt.testTag(Modifier.Companion, "CancelButton"), false, null, null, null, CommonComposables.cancelLabel, composer, 805306416, 508);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                return this.onAction.invoke(obj);
        }
    }

    /**
     * Always builds mode 2; the int argument is not stored.
     */
    public ButtonContent(int i, Function1 onAction) {
        this.mode = 2;
        this.onAction = onAction;
    }

    /**
     * Here the int becomes the mode, and the byte is not read.
     */
    public ButtonContent(Function1 function1, int i, byte b) {
        this.mode = i;
        this.onAction = function1;
    }
}
