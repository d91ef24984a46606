/*
 * Binds a string and two callbacks to one of several composable bodies, chosen by mode and run
 * with the caller's Composer. Modes 0 to 2 render the publish description, rating and title
 * inputs. Mode 4 renders the terms section, mode 5 the playback controls, and any other value the
 * playback view. Mode 3 remembers a TextCallbackAction built from all three values and shows it as
 * the primary publish button. Every target receives the three values in the same order the
 * constructors store them.
 */
package app.publish;

import actions.TextCallbackAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.playback.PlaybackViews;
import app.ui3.AccountScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui2.AsyncImageHost;

public final class ComposeAction implements Function2<Composer, Integer, Unit> {
    public final int mode;
    public final String contentDescription;
    public final Function1 onInput;
    public final Function1 onValueChange;

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.mode) {
            case 0:
                // Modes other than 3 ignore the incoming integer and pass fixed flags through
                // updateChangedFlags instead; only mode 3 reads num.
                PublishInputs.descriptionInput(this.contentDescription, this.onValueChange, this.onInput, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 1:
                PublishInputs.ratingInput(this.contentDescription, this.onValueChange, this.onInput, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                PublishInputs.titleInput(this.contentDescription, this.onValueChange, this.onInput, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 3:
                int flags = num;
                boolean parametersChanged = (flags & 3) != 2;
                int lowBit = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.V(lowBit, parametersChanged)) {
                    String description = this.contentDescription;
                    boolean changed = composerImpl.changed(description);
                    Function1 function1 = this.onValueChange;
                    // The changed checks are combined with a non-short-circuit OR. This keeps
                    // every value compared and recorded in the same order on each composition,
                    // even after an earlier one has already changed.
                    boolean changed2 = changed | composerImpl.changed(function1);
                    Function1 function12 = this.onInput;
                    boolean changed3 = changed2 | composerImpl.changed(function12);
                    Object action = composerImpl.rememberedValue();
                    // The action is rebuilt only when the string or either callback differs from
                    // the last composition, or on first composition when nothing is stored.
                    if (changed3 || action == Composer.Companion.getEmpty()) {
                        action = new TextCallbackAction(description, function1, function12, 5);
                        composerImpl.updateRememberedValue(action);
                    }
                    AsyncImageHost.display((Function0) action, null, false, null, null, null, PublishComposables.primaryButtonLabel, composer, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                AccountScreensKt.termsSection(this.contentDescription, this.onValueChange, this.onInput, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                PlaybackViews.playbackControls(this.contentDescription, this.onValueChange, this.onInput, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                PlaybackViews.playbackView(this.contentDescription, this.onValueChange, this.onInput, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds mode 3, the remembered primary publish button.
     */
    public ComposeAction(String str, Function1 function1, Function1 function12) {
        this.mode = 3;
        this.contentDescription = str;
        this.onValueChange = function1;
        this.onInput = function12;
    }

    /**
     * The last int becomes the mode; the int before it is not stored.
     */
    public ComposeAction(String str, Function1 function1, Function1 function12, int i, int i2) {
        this.mode = i2;
        this.contentDescription = str;
        this.onValueChange = function1;
        this.onInput = function12;
    }
}
