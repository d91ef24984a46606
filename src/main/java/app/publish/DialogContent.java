/*
 * Carries two flags and three loosely typed values into one of four composable bodies chosen by
 * mode. Each constructor fixes the mode and decides what the Object fields hold, so the casts in
 * each case must match the constructor that set that mode. Mode 0 shows a menu icon and a
 * MenuPopup, with a remembered dismiss action and a remembered DispatchBlock as its content. Mode
 * 1 optionally composes ContentUtils content and then calls ContentScreens.restartJob with a
 * player view model. Modes 2 and 3 forward to the report section and to the content actions.
 */
package app.publish;

import actions.CallbackAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.datastore.preferences.protobuf.i0_2;
import app.config.ContentUtils;
import app.config.PlayerViewModel;
import app.content.ContentScreens;
import app.entity.Content;
import app.content3.MeScreensKt;
import icons.AppIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableBlock;
import lambdas.ComposableLambdas;
import material.IconView;
import material.MenuPopup;
import report.ReportContentSection;
import resources.StringResource;
import strings.AppStrings;
import text.TextLayoutInfo;

public final class DialogContent implements Function2<Composer, Integer, Unit> {
    public final int mode;
    public final boolean dismissOnBackPress;
    public final boolean requiresConfirmation;
    public final Object onConfirm;
    public final Object onDismiss;
    public final Object title;

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.mode) {
            case 0: {
                // In mode 0 the Object fields hold a Function1 and two Function0 values, exactly
                // as stored by the last constructor.
                Function1 dismissCallback = (Function1) this.onDismiss;
                Function0 confirmCallback = (Function0) this.onConfirm;
                Function0 titleCallback = (Function0) this.title;
                int flags = num;
                boolean parametersChanged = (flags & 3) != 2;
                int lowBit = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.V(lowBit, parametersChanged)) {
                    IconView.show(AppIcons.menuIcon(),
                            i0_2.x((StringResource) AppStrings.menuDescription.getValue(), composer), null,
                            0L, composer, 0, 12);
                    boolean changed = composerImpl.changed(dismissCallback);
                    Object dismissAction = composerImpl.rememberedValue();
                    // A new CallbackAction is made only when the dismiss callback changed or
                    // nothing is remembered yet, so the popup keeps the same dismiss handler
                    // across recompositions.
                    if (changed || dismissAction == Composer.Companion.getEmpty()) {
                        dismissAction = new CallbackAction(10, dismissCallback);
                        composerImpl.updateRememberedValue(dismissAction);
                    }
                    Function0 onDismissRequest = (Function0) dismissAction;
                    // The popup body is a remembered composable built from DispatchBlock, carrying
                    // the confirm callback, the confirmation flag and the title callback.
                    ComposableBlock content = ComposableLambdas.remember(1678817187, new DispatchBlock(confirmCallback, this.requiresConfirmation, titleCallback, 0), composer);
                    // The first boolean field goes in as MenuPopup.show's first argument. Apart
                    // from the dismiss handler and the content, every other argument is a null or
                    // a zero.
                    MenuPopup.show(this.dismissOnBackPress, onDismissRequest, null, 0L, null, null, null, 0L, 0.0F, 0.0F, content, composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PlayerViewModel playerViewModel = (PlayerViewModel) this.onConfirm;
                Function1 dismissCallback = (Function1) this.onDismiss;
                Function1 titleCallback = (Function1) this.title;
                int flags = num;
                boolean parametersChanged = (flags & 3) != 2;
                int lowBit = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.V(lowBit, parametersChanged)) {
                    // Each branch opens a replaceable group under its own key, so the ContentUtils
                    // content and its absence occupy separate groups. Both branches then reach the
                    // same q(false) call before restartJob runs.
                    if (this.dismissOnBackPress) {
                        composerImpl.startReplaceGroup(-839810564);
                        ContentUtils.composition(composer, 0);
                    } else {
                        composerImpl.startReplaceGroup(-264313135);
                    }
                    composerImpl.q(false);
                    // Uses the values from the first constructor: the view model, the second flag
                    // and both Function1 callbacks, along with fixed true, false, false and null
                    // arguments.
                    ContentScreens.restartJob(playerViewModel, this.requiresConfirmation, dismissCallback, true, titleCallback, false, false, null, composer, 27648);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2:
                // Mode 2 forwards the fields in the types its constructor stored: the
                // TextLayoutInfo sits in onDismiss and the Modifier in title. That constructor's
                // trailing int is not kept, and fixed flags are passed instead.
                ReportContentSection.show(this.dismissOnBackPress, (Function0) this.onConfirm, (TextLayoutInfo) this.onDismiss, (Modifier) this.title, this.requiresConfirmation, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            default:
                // Mode 3 finds the Content in onDismiss and the two Function0 callbacks in
                // onConfirm and title.
                MeScreensKt.contentActions((Content) this.onDismiss, this.dismissOnBackPress, this.requiresConfirmation, (Function0) this.onConfirm, (Function0) this.title, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public DialogContent(boolean z, PlayerViewModel playerViewModel, boolean z2, Function1 function1, Function1 function12) {
        this.mode = 1;
        this.dismissOnBackPress = z;
        this.onConfirm = playerViewModel;
        this.requiresConfirmation = z2;
        this.onDismiss = function1;
        this.title = function12;
    }

    public DialogContent(boolean z, Function0 function0, TextLayoutInfo textLayoutInfo, Modifier modifier, boolean z2, int i) {
        this.mode = 2;
        this.dismissOnBackPress = z;
        this.onConfirm = function0;
        this.onDismiss = textLayoutInfo;
        this.title = modifier;
        this.requiresConfirmation = z2;
    }

    public DialogContent(Content content, boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.mode = 3;
        this.onDismiss = content;
        this.dismissOnBackPress = z;
        this.requiresConfirmation = z2;
        this.onConfirm = function0;
        this.title = function02;
    }

    public DialogContent(boolean z, Function1 function1, Function0 function0, boolean z2, Function0 function02) {
        this.mode = 0;
        this.dismissOnBackPress = z;
        this.onDismiss = function1;
        this.onConfirm = function0;
        this.requiresConfirmation = z2;
        this.title = function02;
    }
}
