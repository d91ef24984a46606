/*
 * Composable content holding a confirm callback and a dismiss callback, with its behaviour picked
 * by the constructor used. The two-argument constructor sets variant 1, which draws a button
 * through M0.r4_2.y, passing the string "ConfirmButton". The button's click object is remembered
 * and rebuilt only when either callback changes. The three-argument constructor sets variant 0,
 * which forwards both callbacks to PublishComposables.EditorPanel.
 */
package app.publish;

import androidx.compose.runtime.Composer;
import app.ui.actions.ActionButtons;
import app.ui.actions.ConfirmClickAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmButtonContent
        implements Function2 {

    public final int variant;

    public final Function0 onConfirm;

    public final Function1 onDismiss;


    public ConfirmButtonContent(Function0 onConfirm, Function1 onDismiss) {
        this.variant = 1;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    /**
     * The int argument only selects this constructor; its value is not stored.
     */
    public ConfirmButtonContent(Function0 onConfirm, Function1 onDismiss, int unused) {
        this.variant = 0;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) first;
                int flags = Q0.q_2.M(1);
                PublishComposables.EditorPanel(this.onConfirm, this.onDismiss, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                // changed is false only when the two low bits of flags equal 2, e.g. flags 2 gives
                // false while 0, 1 and 3 give true; skipBit is bit 0.
                boolean changed = (flags & 3) != 2;
                int skipBit = flags & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(skipBit, changed)) {
                    Function0 confirm = this.onConfirm;
                    Function1 dismiss = this.onDismiss;

                    boolean invalid = composerImpl.h(confirm) | composerImpl.h(dismiss);
                    Object remembered = composerImpl.S();
                    // A new ConfirmClickAction is stored whenever either callback differs from the
                    // last composition or nothing was stored yet, so otherwise the button keeps
                    // the same click object.
                    if (invalid || remembered == Q0.j_2.a) {
                        remembered = new ConfirmClickAction(confirm, dismiss);
                        composerImpl.o0(remembered);
                    }

                    M0.r4_2.y((Function0) remembered, K1.L_2.v(h1.o_2.a, "ConfirmButton"), false, null, null, null, ActionButtons.cachedLambda1, composer, 805306416, 508);

                } else {
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
