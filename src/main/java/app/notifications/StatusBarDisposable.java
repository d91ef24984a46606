/*
 * Cleanup that runs when a disposable effect leaves composition, with three behaviors chosen by
 * the kind code. Kind 1 removes a lifecycle observer and releases a player unless a boolean state
 * is true. Kind 0 launches a coroutine that merges three id lists. Every other kind removes a
 * pause observer, locks portrait orientation, re-enables edge-to-edge display, works out dark mode
 * to set the system bar style, and releases a player. The four Object fields are cast differently
 * for each kind, so the constructor arguments must match the kind.
 */
package app.notifications;

import app.config.AppSettings;
import app.config.ContentUtils;
import app.config.PlayerViewModel;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.crop.DisposableEffectResult;
import app.crop.MutableState;
import app.edge.EdgeToEdge;
import app.insets.EdgeToEdgeApi26;
import app.insets.EdgeToEdgeApi30;
import app.insets.EdgeToEdgeApi35;
import app.publish.LifecycleObserverAdapter;
import app.publish.LifecyclePauseObserver;
import app.view.LimitHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class StatusBarDisposable implements DisposableEffectResult {
    public final int kind;
    public final Object owner;
    public final Object observer;
    public final Object context;
    public final Object state;

    public StatusBarDisposable(Object object, Object condition, Object thenBranch, Object elseBranch, int n) {
        this.kind = n;
        this.owner = object;
        this.observer = condition;
        this.context = thenBranch;
        this.state = elseBranch;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 1: {
                ((LifecycleOwner)this.owner).getLifecycle().removeObserver((LifecycleObserverAdapter)this.observer);
                // The player is released only when the state holds false.
                if (!((Boolean)((MutableState)this.state).getValue()).booleanValue()) {
                    ((PlayerViewModel)this.context).release();
                }
                return;
            }
            case 0: {
                // dispose does not wait for the merge; it only starts the coroutine in the given
                // scope and returns.
                CoroutineLauncher.launch((CoroutineScope)this.owner, null, null, new MergeIdsSuspend((List)this.observer, (List)this.context, (List)this.state, null), 3);
                return;
            }
            default: 
        }
        ((LifecycleOwner)this.owner).getLifecycle().removeObserver((LifecyclePauseObserver)this.observer);
        Context hostContext = (Context)this.context;
        ContentUtils.lockPortrait(hostContext);
        Activity activity = (Activity)hostContext;
        ComponentActivity componentActivity = null;
        // Only a ComponentActivity gets edge-to-edge display turned back on; other activities skip
        // that step.
        if (activity instanceof ComponentActivity) {
            componentActivity = (ComponentActivity)activity;
        }
        if (componentActivity != null) {
            EdgeToEdge.enable(componentActivity, null, 3);
        }
        // Dark theme either follows the system night mode or the stored setting
        boolean bl = ((Boolean)AppSettings.followSystemTheme.getValue()).booleanValue()
                ? (activity.getResources().getConfiguration().uiMode & 0x30) == 32
                : ((Boolean)AppSettings.darkTheme.getValue()).booleanValue();
        Window window = activity.getWindow();
        View view = activity.getWindow().getDecorView();
        LimitHolder limitHolder = new LimitHolder(view);
        // Picks the bar controller by SDK level: 35 and up, 30 to 34, and 26 to 29 each get their
        // own class, and below 26 the API 30 class is used with final argument 0. Light bars are
        // requested only when dark mode is off.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new EdgeToEdgeApi35(window, limitHolder, 1)
                : sdk >= 30 ? new EdgeToEdgeApi30(window, limitHolder, 1)
                : sdk >= 26 ? new EdgeToEdgeApi26(window, limitHolder, 0) : new EdgeToEdgeApi30(window, limitHolder, 0)).setLightBars(!bl);
        ((PlayerViewModel)this.state).release();
    }
}
