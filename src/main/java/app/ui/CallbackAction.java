/*
 * Wraps a no-argument callback whose body depends on kind. Kinds 0 and 1 hand a PreviewData built
 * from the stored time, level and string to a one-argument function. Kind 2 runs a function
 * reference and then navigates to a content detail screen. The first constructor stores a string
 * for the preview kinds, while the second fixes kind 2 and stores a navigator in text. invoke
 * always returns Unit.INSTANCE.
 */
package app.ui;

import app.ui3.RouteNavigator;

import app.config.ContentDetail;

import app.nav.NavHelper;

import core.Unit;

import functions.Function0;
import functions.Function1;

public final class CallbackAction implements Function0 {
    // Selects which action body invoke runs.
    public final int kind;
    /**
     * Holds a Function1 for kinds 0 and 1 and a FunctionReference for kind 2, and invoke casts it
     * according to kind.
     */
    public final Object callback;
    public final long stamp;
    public final Object text;
    public final int level;

    public CallbackAction(Function1 sendText, long snapshotTime, String item, int liteImmutable, int kind) {
        this.kind = kind;
        this.callback = sendText;
        this.stamp = snapshotTime;
        this.text = item;
        this.level = liteImmutable;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.callback;
                String message = (String) this.text;
                long time = this.stamp;
                int playerConfig = this.level;
                // PreviewData takes its arguments in the order time, level, message, which differs
                // from the order of the constructor's parameters.
                function1.invoke(new PreviewData(time, playerConfig, message));
                break;
            case 1:
                Function1 function12 = (Function1) this.callback;
                String message2 = (String) this.text;
                long time2 = this.stamp;
                int playerConfig2 = this.level;
                function12.invoke(new PreviewData(time2, playerConfig2, message2));
                break;
            default:
                FunctionReference functionReference = (FunctionReference) this.callback;
                NavHelper previewScreen = (NavHelper) this.text;
                // The reference runs with a null argument before navigation, so its effect happens
                // first. level is then boxed as the content id, e.g. level 42 becomes Integer 42.
                functionReference.invoke(null);
                Integer contentId = Integer.valueOf(this.level);
                RouteNavigator.navigate(previewScreen, new ContentDetail(this.stamp, contentId, null, false, 28), null, 6);
                break;
        }
        return Unit.INSTANCE;
    }

    public CallbackAction(FunctionReference functionReference, NavHelper fromPlayerScreen, long playbackPosition, int activeTrackGroupCount) {
        this.kind = 2;
        this.callback = functionReference;
        this.text = fromPlayerScreen;
        this.stamp = playbackPosition;
        this.level = activeTrackGroupCount;
    }
}
