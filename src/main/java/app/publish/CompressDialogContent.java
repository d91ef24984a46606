/*
 * Composable body that, when the composer lets it run, emits one M0.x_2.d call with CheckboxLambda
 * first and two wrapped children. The first child is a ToggleSaveAction built from the checkbox
 * state and its two callbacks. The second is a DraftTopBarContent that receives isChecked plus
 * every field not given to the ToggleSaveAction. Every value is fixed at construction, so new
 * inputs need a new instance. The same isChecked value feeds both children, so within one pass the
 * toggle and the top bar content cannot see different states.
 */
package app.publish;

import android.content.Context;
import app.article.MultiLambda;
import app.config.PlayerViewModel;
import app.entity.ContentConfig;

public final class CompressDialogContent implements zb.e_2 {
    public final boolean isChecked;
    public final zb.c_2 onCheckedChange;
    public final zb.a_2 onRecording;
    public final PlayerViewModel playerViewModel;
    public final boolean isCompact;
    public final String title;
    public final String actionLabel;
    public final String message;
    public final String subtitle;
    public final String footer;
    public final PageViewModel pageViewModel;
    public final String durationMillis;
    public final String progressState;
    public final boolean isEnabled;
    public final ContentConfig contentConfig;
    public final boolean isLoading;
    public final long time;
    public final zb.c_2 onRetry;
    public final String hint;
    public final Mb.B_2 scope;
    public final zb.c_2 onStart;
    public final zb.c_2 onStop;
    public final zb.c_2 onDismiss;
    public final MultiLambda onConfirm;
    public final Context context;

    public CompressDialogContent(boolean isChecked, zb.c_2 onCheckedChange, zb.a_2 onRecording, PlayerViewModel playerViewModel, boolean isCompact, String title, String actionLabel, String message, String subtitle, String footer, PageViewModel pageViewModel, String durationMillis, String progressState, boolean isEnabled, ContentConfig contentConfig, boolean isLoading, long time, zb.c_2 onRetry, String hint, Mb.B_2 scope, zb.c_2 onStart, zb.c_2 onStop, zb.c_2 onDismiss, MultiLambda onConfirm, Context context) {
        this.isChecked = isChecked;
        this.onCheckedChange = onCheckedChange;
        this.onRecording = onRecording;
        this.playerViewModel = playerViewModel;
        this.isCompact = isCompact;
        this.title = title;
        this.actionLabel = actionLabel;
        this.message = message;
        this.subtitle = subtitle;
        this.footer = footer;
        this.pageViewModel = pageViewModel;
        this.durationMillis = durationMillis;
        this.progressState = progressState;
        this.isEnabled = isEnabled;
        this.contentConfig = contentConfig;
        this.isLoading = isLoading;
        this.time = time;
        this.onRetry = onRetry;
        this.hint = hint;
        this.scope = scope;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Q0.k composer = (Q0.k) composerArg;
        int changed = (Integer) changedArg;
        // Only the two low bits of changed decide shouldCompose: changed 2 gives false, while 0, 1
        // or 3 give true, and forceFlag is bit 0 alone. changedArg must be a non-null Integer, or
        // the cast or unboxing throws.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        Q0.H_2 composerImpl = (Q0.H_2) composer;
        // When V returns false, nothing is emitted and only Y is called.
        if (composerImpl.V(forceFlag, shouldCompose)) {
            boolean isChecked = this.isChecked;
            // DraftTopBarContent takes its arguments by position, mirroring this class's fields
            // from playerViewModel on with isChecked inserted third. Many of them are Strings, so
            // reordering either side swaps text values without a compile error.
            M0.x_2.d(PublishComposables.CheckboxLambda, null, a1.i_2.d(1083616870, new ToggleSaveAction(isChecked, this.onCheckedChange, this.onRecording, 2), composer), a1.i_2.d(-14655139, new DraftTopBarContent(this.playerViewModel, this.isCompact, isChecked, this.title, this.actionLabel, this.message, this.subtitle, this.footer, this.pageViewModel, this.durationMillis, this.progressState, this.isEnabled, this.contentConfig, this.isLoading, this.time, this.onRetry, this.hint, this.scope, this.onStart, this.onStop, this.onDismiss, this.onConfirm, this.context), composer), 0.0f, null, null, null, composer, 3462, 242);
        } else {
            composerImpl.Y();
        }
        return kb.z_2.a;
    }
}
