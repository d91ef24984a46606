/*
 * Undoes one registration when dispose runs. kind decides how target and listener are cast and
 * used. Kinds 4, 5, 6 and 12 remove an entry from a collection held by target, and several other
 * kinds pass listener or its entries to a method reached through target. Kind 0 clears a
 * StateHolderPair only if it still holds the expected Function2. Kind 1 reapplies status bar
 * settings to an Activity, kind 8 counts down a shared counter, and kind 11 hands a copy of the
 * current value to a callback before clearing it.
 */
package app.ui3;

import Mb.A0_2;
import X.B0_2;
import X.G_2;
import X.J_2;
import X.t0_2;
import X.u0_2;
import X.x0_2;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import app.config.AppSettings;
import app.config.ContentUtils;
import app.config.SystemBarState;
import app.dashboard.LoginCoroutine;
import f0.l_2;
import f0.m_2;
import f0.n_2;
import h0.S0_2;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.scroll.q0_2;
import q0.K0_2;
import s4.i_2;
import s4.k;

public final class DisposableEffect implements Q0.z_2 {
    public final int kind;
    public final Object target;
    public final Object listener;

    public DisposableEffect(int kind, Object target, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object listener = this.listener;
        Object target = this.target;
        switch (kind) {
            case 0: {
                StateHolderPair pair = (StateHolderPair) target;
                Function2 expected = (Function2) listener;
                // Uses an identity comparison. If second now holds a different Function2, both
                // fields are left untouched, so this dispose clears only the value it was created
                // for.
                if ((Function2) pair.second.getValue() == expected) {
                    pair.second.setValue(null);
                    pair.first.setValue(null);
                }
                return;
            }

            case 1: {
                Context context = (Context) target;
                // target must be an Activity, not just any Context, or the cast below throws
                // ClassCastException. configureSystemBars runs first; the light-status-bar flag
                // and then the status bar color are applied after it.
                ContentUtils.configureSystemBars(context);
                SystemBarState systemBarState = (SystemBarState) listener;
                Activity activity = (Activity) context;
                Window window = activity.getWindow();
                View decorView = activity.getWindow().getDecorView();
                L7.b_2 holder = new L7.b_2(decorView);
                // Chooses the helper by API level: 35 and up, 30 to 34, 26 to 29, and below 26.
                // For example, SDK 31 uses F2.A0_2 with flag 1, while SDK 28 uses F2.B0_2 with
                // flag 0.
                int sdkInt = Build.VERSION.SDK_INT;
                (sdkInt >= 35 ? new F2.C0_2(window, holder, 1)
                        : sdkInt >= 30 ? new F2.A0_2(window, holder, 1)
                        : sdkInt >= 26 ? new F2.B0_2(window, holder, 0)
                        : new F2.A0_2(window, holder, 0)).J(systemBarState.lightStatusBars);
                activity.getWindow().setStatusBarColor(systemBarState.statusBarColor);
                return;
            }

            case 2: {
                ((A0_2) target).h(null);
                // Calls target.h(null) first, then passes the listener, cast to Mb.B_2, to
                // Mb.E_2.A together with a new NetworkConnectedToast block.
                Mb.E_2.A((Mb.B_2) listener, null, null, new NetworkConnectedToast(2, null), 3);
                return;
            }

            case 3: {
                J_2 animation = (J_2) target;
                G_2 observer = (G_2) listener;
                animation.a.k(observer);
                return;
            }

            case 4: {
                B0_2 owner = (B0_2) target;
                B0_2 other = (B0_2) listener;
                owner.j.remove(other);
                return;
            }

            case 5: {
                B0_2 owner = (B0_2) target;
                u0_2 entry = (u0_2) listener;
                owner.getClass();
                // Only an entry whose b currently holds a non-null value removes its key from
                // owner.i. A null value leaves owner.i unchanged.
                t0_2 value = (t0_2) entry.b.getValue();
                if (value != null) {
                    x0_2 key = value.a;
                    owner.i.remove(key);
                }
                return;
            }

            case 6: {
                B0_2 owner = (B0_2) target;
                x0_2 key = (x0_2) listener;
                owner.i.remove(key);
                return;
            }

            case 7:
                ((androidx.lifecycle.x_2) target).h().b((L4.a_2) listener);
                return;

            case 8: {
                S0_2 holder = (S0_2) target;
                View view = (View) listener;
                // holder.u is a counter shared across disposes. It is decremented on every call,
                // and cleanup of the view happens only when it reaches 0. For example, a counter
                // at 2 needs two disposes before the attach-state listener is removed.
                if (--holder.u == 0) {
                    WeakHashMap viewTags = F2.O_2.a;
                    F2.G_2.i(view, null);
                    F2.O_2.n(view, null);
                    view.removeOnAttachStateChangeListener(holder.v);
                }
                return;
            }

            case 9:
                ((q0_2) target).c.k(listener);
                return;

            case 10:
                ((androidx.lifecycle.x_2) target).h().b((L4.a_2) listener);
                return;

            case 11: {
                Q0.a0_2 state = (Q0.a0_2) target;
                n_2 value = (n_2) state.getValue();
                // When the state already holds null, nothing happens, so a repeated dispose
                // changes nothing. Otherwise the callback, if non-null, receives an m_2 built from
                // the value, and the state is reset to null whether or not a callback exists.
                if (value != null) {
                    m_2 copy = new m_2(value);
                    l_2 callback = (l_2) listener;
                    if (callback != null) {
                        callback.c(copy);
                    }
                    state.setValue(null);
                }
                return;
            }

            case 12:
                ((K0_2) target).c.remove((Function1) listener);
                return;

            case 13:
                ((r4.i_2) target).y.j.b((k) listener);
                return;

            case 14:
                // Passes each entry of the list currently held by target to listener.b().c, in
                // list order. An empty list does nothing.
                for (r4.i_2 entry : (List<r4.i_2>) ((Q0.Z0_2) target).getValue()) {
                    ((i_2) listener).b().c(entry);
                }
                return;

            default:
                // The default case hands a LoginCoroutine to Mb.E_2.A only while AppSettings
                // reports a current user. With no current user, dispose does nothing.
                if (AppSettings.getCurrentUser() != null) {
                    Mb.E_2.A((Mb.B_2) target, null, null, new LoginCoroutine((String) listener, null), 3);
                }
                return;
        }
    }
}
